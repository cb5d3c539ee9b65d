package br.com.calraren.myMVP.iface;

/**
 * Interface de Model de um formulário de CRUD.
 */
public interface IModelCRUD extends IModel {
    /**
     * Both may throw any checked exception, so callers must catch Exception.
     */
    void save() throws Exception;
    void delete() throws Exception;
}
