/*
 * Three-column item grid showing description, quantity and status with widths 300, 60 and 60; the
 * constructor hands the superclass a filter map before any row is read.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.model.AbstractCRUDTableModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exemplo: grid dos itens do cliente. O filtro esconde as linhas de status 3 (excluídas).
 */
public class ItemTableModel extends AbstractCRUDTableModel {

    public ItemTableModel(List list) {
        super(list);
        // Column 2 is the one getValueAt fills with the status, so the value 3 is compared with
        // each item's status.
        Map filtro = new HashMap();
        filtro.put("filter", 3);
        filtro.put("column", 2);
        setFilterColumn(filtro);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Item i = (Item) getObject(rowIndex);
        if (columnIndex == 0)
            return i.getDescricao();
        // Any index other than 0 or 1, such as 2, returns the status.
        return (columnIndex == 1) ? i.getQuantidade() : i.getStatus();
    }

    @Override
    public String[] getColumnsName() { return new String[] {"Descri\u00e7\u00e3o", "Qtde", "Status"}; }

    @Override
    public int[] getColumnsWidth() { return new int[] {300, 60, 60}; }
}
