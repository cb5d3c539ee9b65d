package br.com.calraren.myMVP.iface;

import java.util.List;

/**
 * Interface de Model de um formulário de CRUD.
 */
public interface IModel {
    void clear();
    Object getEntity();
    Object getEntity(Object id);
    void setEntity(Object o);
    /**
     * Raw List; both the argument and the element types are untyped.
     */
    List getEntityList(Object s);
}
