package br.com.calraren.myMVP.model;

/**
 * Item de um Domain (formconfig/<nome>, lido pelo XStream sob o alias DomainItem): a chave que é
 * gravada na entidade e a descrição que o combo mostra.
 */
public class DomainItem {

    //-- Atributos -----------------------------------------------
    private String key;
    private String display;

    //-- Get Methods ---------------------------------------------
    public String getKey() { return key; }
    public String getDisplay() { return display; }

    /**
     * O JComboBox mostra o toString, ou seja a descrição.
     */
    @Override
    public String toString() { return display; }
}
