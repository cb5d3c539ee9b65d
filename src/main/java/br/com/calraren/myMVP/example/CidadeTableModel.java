/*
 * Two-column table for the city search: column 0 shows the code, and any other column index shows
 * the name of the Cidade at that row.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.model.AbstractCRUDTableModel;

import java.util.List;

/**
 * Exemplo: tabela da pesquisa de cidades.
 */
public class CidadeTableModel extends AbstractCRUDTableModel {

    public CidadeTableModel(List list) { super(list); }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Cidade c = (Cidade) getObject(rowIndex);
        return (columnIndex == 0) ? (Object) c.getCodigo() : c.getNome();
    }

    @Override
    public String[] getColumnsName() { return new String[] {"C\u00f3digo", "Cidade"}; }
}
