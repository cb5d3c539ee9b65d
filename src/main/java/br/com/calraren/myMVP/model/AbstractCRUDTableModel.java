package br.com.calraren.myMVP.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Model padrão de uma Tabela de um formulário de pesquisa.
 */
public class AbstractCRUDTableModel extends AbstractTableModel {
    
    //-- Atributos
    private List rows = new ArrayList();
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private Map filterColumn = new HashMap();
    
    /**
     * Construtor
     * @param list - Lista
     */
    public AbstractCRUDTableModel (List list) { rows = list; }

    /**
     * Construtor
     */    
    public AbstractCRUDTableModel() { }
    
    /**
     * Método que retorna a linha selecionada na tabela.
     * @param row - valor inteiro da linha selecionada.
     * @return object - Objeto selecionado
     */
    public Object getObject(int row) {
        // A negative row, such as -1 from a JTable with no selection, gives null. A row at or
        // beyond the size throws IndexOutOfBoundsException.
        if (row >= 0)
            return getRows().get(row);
        else
            return null;
    }

    /**
     * Método que retorna a quantidade de linhas da tabela.
     * @return int - valor inteiro com a quantidade de linhas.
     */
    public int getRowCount() {
        // A null list counts as zero rows. getValueAt returns null for every cell, so a subclass
        // must override it to show data.
        if (getRows() != null)
            return getRows().size();
        else
            return 0;
    }
    
    /**
     * Método que retorna a quantidade de colunas da tabela.
     * @return int - valor inteiro com a quantidade de colunas.
     */
    public int getColumnCount() { return getColumnsName().length; }

    /**
     * Método que retorna o valor da célula selecionada.
     * @param rowIndex - linha selecionada
     * @param columnIndex - coluna selecionada
     * @return Object - valor da célula selecionada
     */    
    public Object getValueAt(int rowIndex, int columnIndex) { return null; }
    
    /**
     * Método que retorna a list de objetos
     * @return List - lista
     */
    public List getRows() { return rows; }

    /**
     * Método que seta a list de objetos
     * @param rows - lista
     */
    public void setRows(List rows) { this.rows = rows; }

    /**
     * Método que retorna o nome das colunas
     * @return String[] - lista com o nome das colunas
     */
    public String[] getColumnsName() {
        // getColumnCount uses this length, so getColumnsWidth must return the same count in the
        // same order; here 2 names match widths 50 and 300.
        String[] columns = {"ID", "Nome"};
        return columns;
    }
    
    /**
     * Método que retorna a largura de cada coluna da tabela
     * @return int[] - tamanho referente a cada coluna
     */
    public int[] getColumnsWidth() {
        // One width per name from getColumnsName, in the same order.
        int[] columnsWidth = {50, 300};
        return columnsWidth;
    }

    /**
     * Método que retorna o filtro de colunas setado.
     * @return Map - objeto Map
     */
    public Map getFilterColumn() { return filterColumn; }
    
    /**
     * Método que seta o filtro de colunas que irá aparecer no Grid.
     * @param filterColumn objeto Map
     */
    public void setFilterColumn(Map filterColumn) { this.filterColumn = filterColumn; }
}
