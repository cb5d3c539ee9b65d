/*
 * Customer item with a description, a quantity and a status number; validate returns an error text
 * or an empty string, and copia duplicates all three fields.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.iface.IEntity;

/**
 * Exemplo: item do cliente, editado no diálogo de detalhe frmItem (formconfig/Item.xml).
 */
public class Item implements IEntity {

    private String Descricao = "";
    private int Quantidade;
    /**
     * The number 3 marks an item as removed: ItemTableModel filters on it, and ClienteBean.save
     * drops those items and sets the rest to 0.
     */
    private int status;

    public String getDescricao() { return Descricao; }
    public int getQuantidade() { return Quantidade; }
    public int getStatus() { return status; }

    public void setDescricao(String Descricao) { this.Descricao = Descricao; }
    public void setQuantidade(int Quantidade) { this.Quantidade = Quantidade; }
    public void setStatus(int status) { this.status = status; }

    public String validate() {
        // A description made only of spaces counts as empty after trim.
        if (Descricao == null || Descricao.trim().equals(""))
            return "Informe a descri\u00e7\u00e3o do item!";
        return "";
    }

    public Item copia() {
        Item i = new Item();
        i.Descricao = Descricao;
        i.Quantidade = Quantidade;
        i.status = status;
        return i;
    }
}
