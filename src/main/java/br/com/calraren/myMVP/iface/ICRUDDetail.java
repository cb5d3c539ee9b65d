package br.com.calraren.myMVP.iface;

/**
 * Interface de View de um formulário de CRUD detalhe.
 */
public interface ICRUDDetail extends ICRUDView {
    
}
