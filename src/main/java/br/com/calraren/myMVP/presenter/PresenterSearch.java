/*
 * Shows a search dialog over a given table model and keeps the row object picked there. execute
 * stores the model first, because initComponents reads it during createView to bind the table and
 * set each column's header and width. When the execute button fires, ExecuteSearchStrategy copies
 * the view's chosen object into object and closes the dialog. The caller reads the result with
 * getObject.
 */
package br.com.calraren.myMVP.presenter;

import br.com.calraren.myMVP.iface.ISearchView;
import br.com.calraren.myMVP.iface.IStrategy;
import br.com.calraren.myMVP.model.AbstractCRUDTableModel;
import br.com.calraren.myMVP.view.frmSearch;

import javax.swing.JDialog;
import javax.swing.table.TableColumnModel;

public class PresenterSearch extends PresenterTemplate {

    //Strategys
    public final IStrategy EXECUTE_SEARCH_STRATEGY = new ExecuteSearchStrategy();

    //Atributos
    private Object object;
    private Object model;
    /**
     * Must be set before createView, since initComponents reads it.
     */
    AbstractCRUDTableModel modelo;

    public void execute(AbstractCRUDTableModel modelo, JDialog parent) {
        this.modelo = modelo;
        setView(new frmSearch(parent));
        createView();
    }

    //Getters & Setters
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    //Strategy
    private class ExecuteSearchStrategy implements IStrategy {

        @Override
        public void execute() {
            // Read before Close, while the view still holds the selection.
            setObject(((ISearchView) getView()).getObject());
            ((ISearchView) (getView())).Close();
        }
    }

    @Override
    public void initComponents() {
        ((ISearchView) getView()).setModel(modelo);
        TableColumnModel columnModel = ((ISearchView) getView()).getSearchTable().getColumnModel();
        // Column i takes header and width from index i, so getColumnsWidth needs at least as many
        // entries as getColumnsName and the table needs that many columns; for example three names
        // set up columns 0 to 2.
        for (int i = 0; i < modelo.getColumnsName().length; i++) {
            columnModel.getColumn(i).setHeaderValue(modelo.getColumnsName()[i]);
            columnModel.getColumn(i).setPreferredWidth(modelo.getColumnsWidth()[i]);
            columnModel.getColumn(i).setMinWidth(modelo.getColumnsWidth()[i]);
        }
    }

    @Override
    public void setUpViewListener() {
        ((ISearchView) (getView())).setBtnExecuteActionListener(new SearchActionListener.searchExecuteActionListeners(this));
        ((ISearchView) (getView())).setBtnCloseActionListener(new CloseActionListener.CloseActionListeners(this));
    }

    /**
     * Left empty because the table model is already bound in initComponents.
     */
    @Override
    public void updateViewFromModel() {
    }
}
