/*
 * Picks one row from a table model: a single row is returned directly, several rows go to a
 * PresenterSearch together with the parent dialog and its getObject() result is returned, and no
 * rows give null. The columns and widths start with two default entries, and the four-argument
 * constructor replaces them.
 */
package br.com.calraren.myMVP.search;

import br.com.calraren.myMVP.model.AbstractCRUDTableModel;
import br.com.calraren.myMVP.presenter.PresenterSearch;

import java.util.List;

import javax.swing.JDialog;

public abstract class AbstractSearch {
    private JDialog parent;
    private AbstractCRUDTableModel tableModel;
    /**
     * Header labels and widths are paired by index, so both arrays need the same length.
     */
    String[] columns = {"ID", "Nome"};
    int[] columnsWidth = {50, 300};
    
    public AbstractSearch(JDialog form, AbstractCRUDTableModel tableModel){
        this.parent = form;
        this.tableModel = tableModel;
    }
    public AbstractSearch(JDialog form, AbstractCRUDTableModel tableModel, String[] columns, int[] columnsWidth){
        this.parent = form;
        this.tableModel = tableModel;
        this.columns = columns;
        this.columnsWidth = columnsWidth;
    }    
    /**
     * Exactly one row is returned without any dialog. A null result means either that the list was
     * empty or that the presenter reported no object.
     */
    public Object execute(){
        List lista = tableModel.getRows();
        if( lista.size() == 1 ){
            return lista.get(0);
        }else{
            if( lista.size() > 1){
                PresenterSearch presenter = new PresenterSearch();
                presenter.execute(tableModel, parent);	

                if (presenter.getObject() != null){
                    return presenter.getObject();
                }else{
                    return null;
                }
            }else{
                return null;
            }
        }
    }
}
