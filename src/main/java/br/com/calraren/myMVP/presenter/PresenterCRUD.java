/*
 * Runs a Swing master/detail CRUD form by turning each toolbar action into an IStrategy whose
 * execute method drives the model (IModelCRUD from getBean) and the view (ICRUDMaster from
 * getView). Three fields are shared across the strategies: status picks the field and toolbar mode
 * (browse, new or edit), search alternates between preparing a blank search form and running the
 * search, and recordCount decides whether Edit and Delete come back on in browse mode. Data moves
 * from the view to the model through updateModelFromView before a save or a search, and back
 * through updateViewFromModel after each change. The detail strategies open a PresenterDetail
 * dialog on the current grid's item, write its result into the grid's list, and copy the view into
 * the model.
 */
package br.com.calraren.myMVP.presenter;

import br.com.calraren.myMVP.detail.GridDetail;
import br.com.calraren.myMVP.iface.ICRUDMaster;
import br.com.calraren.myMVP.iface.IEntity;
import br.com.calraren.myMVP.iface.IModelCRUD;
import br.com.calraren.myMVP.iface.IStrategy;
import br.com.calraren.myMVP.search.Search;
import br.com.calraren.myMVP.util.PrintReport;

import com.thoughtworks.xstream.XStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The strategy constants are created once per presenter and handed out by reference, so status,
 * search and detailOperation always point at one of them and can be compared with == or !=.
 */
public class PresenterCRUD extends PresenterTemplate {

    // Estratégias para preparar o status da operação
    public final IStrategy EDIT_STATUS_STRATEGY = new editStatusStrategy();
    public final IStrategy NEW_STATUS_STRATEGY = new newStatusStrategy();
    public final IStrategy BROWSE_STATUS_STRATEGY = new browseStatusStrategy();
    public final IStrategy SEARCH_STATUS_STRATEGY = new searchStatusStrategy();
    /**
     * Starts in browse mode. cancelRecordStrategy tests this field by reference against
     * EDIT_STATUS_STRATEGY, so it must hold the constant itself rather than a new instance.
     */
    private IStrategy status = BROWSE_STATUS_STRATEGY;

    
    /**
     * Modo de Pesquisar Registros
     */
    public final IStrategy PREPARE_SEARCH_STRATEGY = new prepareSearchStrategy();
    public final IStrategy LOCATE_SEARCH_STRATEGY = new locateSearchStrategy();
    /**
     * Two-step toggle: the first press clears the form and moves to LOCATE_SEARCH_STRATEGY, the
     * second runs the search and moves back. A confirmed cancel also resets it to
     * PREPARE_SEARCH_STRATEGY.
     */
    private IStrategy search = PREPARE_SEARCH_STRATEGY;

    /**
     * Estratégias CRUD para o Master.
     */
    public final IStrategy NEW_RECORD_STRATEGY = new newRecordStrategy();
    public final IStrategy EDIT_RECORD_STRATEGY = new editRecordStrategy();
    public final IStrategy DELETE_RECORD_STRATEGY = new deleteRecordStrategy();
    public final IStrategy SAVE_RECORD_STRATEGY = new saveRecordStrategy();
    public final IStrategy CANCEL_RECORD_STRATEGY = new cancelRecordStrategy();
    public final IStrategy SEARCH_RECORD_STRATEGY = new searchRecordStrategy();
    public final IStrategy PRINT_RECORD_STRATEGY = new printRecordStrategy();
    
    /**
     * Estratégias CRUD para o Detail.
     */
    public final IStrategy DETAIL_NEW_RECORD_STRATEGY = new detailNewRecordStrategy();
    public final IStrategy DETAIL_EDIT_RECORD_STRATEGY = new detailEditRecordStrategy();
    public final IStrategy DETAIL_DELETE_RECORD_STRATEGY = new detailDeleteRecordStrategy();
    public final IStrategy DETAIL_STATUS_STRATEGY = new detailStatusStrategy();
    public final IStrategy DETAIL_FIRST_PAGE_STRATEGY = new detailFirstPageStrategy();
    public final IStrategy DETAIL_PRIOR_PAGE_STRATEGY = new detailPriorPageStrategy();
    public final IStrategy DETAIL_NEXT_PAGE_STRATEGY = new detailNextPageStrategy();
    public final IStrategy DETAIL_LAST_PAGE_STRATEGY = new detailLastPageStrategy();
    
    /**
     * Only the accessors at the end of the class read or write this field.
     */
    private IStrategy detailOperation = DETAIL_NEW_RECORD_STRATEGY;
    
    /**
     * Copies the entity being edited on screen into the model. It must run before save or search,
     * otherwise those would act on whatever the model last held.
     */
    protected void updateModelFromView() {
        ((IModelCRUD) this.getBean()).setEntity(((ICRUDMaster) this.getView()).getModel());
    }

    /**
     * The reverse copy, called after each model change so the screen shows the model's current
     * entity.
     */
    @Override
    public void updateViewFromModel() {
        ((ICRUDMaster) this.getView()).setModel(((IModelCRUD) this.getBean()).getEntity());
    }

    /**
     * Asks the model for the list that matches the current entity and prints it with the report
     * named by the form definition, passing an empty parameter map. When the list is empty, an
     * information message appears instead.
     */
    public void printRecord() {

        Map parametros = new HashMap();
        List lista = ((IModelCRUD) this.getBean()).getEntityList(((IModelCRUD) this.getBean()).getEntity());

        if (lista.size() > 0) {
            new PrintReport().Print(((ICRUDMaster) this.getView()).getFormField().getPrint_jasper_name(), lista, parametros);
        } else {
            JOptionPane.showMessageDialog(((ICRUDMaster) this.getView()).getForm(),"Registro não encontrado para impressão!", "Imprimir", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Opens a Search dialog built from the bean, model and table-model names in the form
     * definition plus the filter map from getFieldFilter. A non-null result becomes the model
     * entity with recordCount 1. A null result clears the model and sets recordCount to 0, so the
     * next browse mode leaves Edit and Delete disabled.
     */
    protected void searchRecord() {
        JDialog form = ((ICRUDMaster) this.getView()).getForm();
        String objBean = ((ICRUDMaster) this.getView()).getFormField().getTable_bean_search();
        String objModel = ((ICRUDMaster) this.getView()).getFormField().getModel();
        String objTableModel = ((ICRUDMaster) this.getView()).getFormField().getTable_model_search();
        Map objFieldsFilter = getFieldFilter();
        Object obj = new Search(form, objBean, objModel, objTableModel, objFieldsFilter).execute();
        if (obj != null) {
            ((IModelCRUD) this.getBean()).setEntity(obj);
            setRecordCount(1);
        } else {
            ((IModelCRUD) this.getBean()).clear();
            setRecordCount(0);
        }

    }

    /**
     * Only 0 or 1 is stored here: 1 after a successful save or a search that returns an object,
     * and 0 after new, delete or a search that returns null.
     */
    private int recordCount = 0;

    // inicia todos os components existentes no formulario (JForm)
    @Override
    public void initComponents() {
        ((ICRUDMaster) this.getView()).initBackgroudColor();
        ((ICRUDMaster) this.getView()).setFieldsEnabled(((ICRUDMaster) this.getView()).getFormField().getFields());
        ((ICRUDMaster) this.getView()).setFieldsFilterSearch(((ICRUDMaster) this.getView()).getFormField().getFieldsFilterSearch());
        ((ICRUDMaster) this.getView()).setFieldsReadOnlyEdit(((ICRUDMaster) this.getView()).getFormField().getFieldsReadOnlyEdit());
        ((ICRUDMaster) this.getView()).setFieldsReadOnlyNew(((ICRUDMaster) this.getView()).getFormField().getFieldsReadOnlyNew());
        ((ICRUDMaster) this.getView()).setFieldsEntity(((ICRUDMaster) this.getView()).getFormField().getFields());
        ((ICRUDMaster) this.getView()).setFieldsComboBox(((ICRUDMaster) this.getView()).getFormField().getFieldsComboBox());
        ((ICRUDMaster) this.getView()).setFieldsSize(((ICRUDMaster) this.getView()).getFormField().getFieldsSize());
        ((ICRUDMaster) this.getView()).setFieldsFormatted();
        // Foreign-key listeners are attached only when the definition lists at least one, so a
        // null list never reaches the view.
        if (((ICRUDMaster) this.getView()).getFormField().getFieldsForeignKey() != null && ((ICRUDMaster) this.getView()).getFormField().getFieldsForeignKey().size() > 0) {
            ((ICRUDMaster) this.getView()).setForeignKeyListener(((ICRUDMaster) this.getView()).getFormField().getFieldsForeignKey(), this);
        }
        // Detail grids are wired only when the definition has details. Their toolbar and mouse
        // listeners receive this presenter.
        if (((ICRUDMaster) this.getView()).getFormField().getDetails() != null && ((ICRUDMaster) this.getView()).getFormField().getDetails().size() > 0) {
            ((ICRUDMaster) this.getView()).setFieldsDetail(((ICRUDMaster) this.getView()).getFormField().getDetails(), new GridDetailActionListener.ToolbarDetailActionListeners(this), new GridDetailMouseClickedListener(this));
        }
        ((ICRUDMaster) this.getView()).setFieldsFocusNewRecord(((ICRUDMaster) this.getView()).getFormField().getField_focus_new());
        ((ICRUDMaster) this.getView()).setFieldsFocusEditRecord(((ICRUDMaster) this.getView()).getFormField().getField_focus_edit());
        // The new and edit focus fields are passed even when null, but the search focus field is
        // set only when it is non-null.
        if (((ICRUDMaster) this.getView()).getFormField().getField_focus_search() != null) {
            ((ICRUDMaster) this.getView()).setFieldsFocusSearchRecord(((ICRUDMaster) this.getView()).getFormField().getField_focus_search());
        }
        // All fields start disabled, which matches the initial browse status.
        disabledFields();
    }

   /**
    * The CRUD toolbar and close-button listeners receive this presenter, which gives them the
    * public strategy constants.
    */
   @Override
   public void setUpViewListener() {
        ((ICRUDMaster) this.getView()).setToolbarCRUDListener(new CRUDActionListener.ToolbarCRUDActionListeners(this));
        ((ICRUDMaster) this.getView()).setFocusActionListener();
        ((ICRUDMaster) this.getView()).setBtnCloseActionListener(new CloseActionListener.CloseActionListeners(this));
   }

    /**
     * These focus and enable methods only forward to the view. The status strategies call them in
     * a fixed order: first enable the fields, then move focus.
     */
    public void setFocusNewRecord() {
        ((ICRUDMaster) this.getView()).setFocusNewRecord();
    }

    public void setFocusEditRecord() {
        ((ICRUDMaster) this.getView()).setFocusEditRecord();
    }

    public void setFocusSearchRecord() {
        ((ICRUDMaster) this.getView()).setFocusSearchRecord();
    }

    public void enabledFieldsNewRecord() {
        ((ICRUDMaster) this.getView()).enabledFieldsNewRecord();
    }

    public void enabledFieldsEditRecord() {
        ((ICRUDMaster) this.getView()).enabledFieldsEditRecord();
    }

    public void enabledFieldsSearchRecord() {
        ((ICRUDMaster) this.getView()).enabledFieldsSearchRecord();
    }

    public void disabledFields() {
        ((ICRUDMaster) this.getView()).disabledFields();
    }

    public IStrategy getStatus() {
        return status;
    }

    /**
     * Nothing checks that the argument is one of the constants, yet cancelRecordStrategy's
     * reference test relies on it.
     */
    public void setStatus(IStrategy status) {
        this.status = status;
    }

    public IStrategy getSearch() {
        return search;
    }

    public void setSearch(IStrategy search) {
        this.search = search;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * The toolbar reflects a new count only at the next modoBrowse call.
     */
    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * ***************************** Classes para Master
     ********************************
     */
    private class newRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            // Clears the model and resets recordCount before pushing the empty entity to the view.
            // It then switches to new mode, which leaves only Save and Cancel enabled.
            PresenterCRUD.this.newRecord();
            PresenterCRUD.this.updateViewFromModel();
            PresenterCRUD.this.setStatus(PresenterCRUD.this.NEW_STATUS_STRATEGY);
            PresenterCRUD.this.getStatus().execute();
        }
    }

    private class editRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            // Leaves the model alone and only changes the mode, so the fields keep showing the
            // entity loaded by the last search or save.
            PresenterCRUD.this.setStatus(PresenterCRUD.this.EDIT_STATUS_STRATEGY);
            PresenterCRUD.this.getStatus().execute();
        }
    }

    private class deleteRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            Object opcoes[] = {"Sim", "Não"};
            // The options are the custom Sim/Não buttons. showOptionDialog returns the chosen
            // index, so Sim gives 0, which equals YES_OPTION. Não gives 1, and closing the dialog
            // gives CLOSED_OPTION (-1), so neither deletes.
            int op = JOptionPane.showOptionDialog(((ICRUDMaster) PresenterCRUD.this.getView()).getForm(), "Deseja excluir este registro?", "Excluir", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                try {
                    // deleteRecord catches model exceptions and shows them itself. After a failed
                    // delete the flow still goes on to browse mode, with recordCount unchanged.
                    PresenterCRUD.this.deleteRecord();
                    PresenterCRUD.this.updateViewFromModel();
                    PresenterCRUD.this.setStatus(PresenterCRUD.this.BROWSE_STATUS_STRATEGY);
                    PresenterCRUD.this.getStatus().execute();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(((ICRUDMaster) PresenterCRUD.this.getView()).getForm(), e.getMessage(), "Erro ao tentar excluir este registro!", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    private class saveRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            // The view is copied into the model before the try block. A failed save therefore
            // leaves the edited values in the model, and status stays new or edit so the user can
            // correct them and save again.
            PresenterCRUD.this.updateModelFromView();
            try {
                PresenterCRUD.this.saveRecord();
                PresenterCRUD.this.updateViewFromModel();
                PresenterCRUD.this.setStatus(PresenterCRUD.this.BROWSE_STATUS_STRATEGY);
                PresenterCRUD.this.getStatus().execute();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(((ICRUDMaster) PresenterCRUD.this.getView()).getForm(), e.getMessage(), "Erro ao tentar gravar este registro!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private class cancelRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            Object opcoes[] = {"Sim", "Não"};
            int op = JOptionPane.showOptionDialog(((ICRUDMaster) PresenterCRUD.this.getView()).getForm(), "Deseja cancelar esta operação?", "Cancelar", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                // Every mode except edit takes this branch and clears the model. That includes a
                // cancel during a search, because prepareSearchStrategy never changes status.
                if (PresenterCRUD.this.getStatus() != PresenterCRUD.this.EDIT_STATUS_STRATEGY) {
                    PresenterCRUD.this.newRecord();
                } else {
                    // In edit mode, the current entity is passed to getEntity(Object) and the
                    // result is set on the view.
                    Object objTmp = ((IModelCRUD) PresenterCRUD.this.getBean()).getEntity();
                    ((ICRUDMaster) PresenterCRUD.this.getView()).setModel(((IModelCRUD) PresenterCRUD.this.getBean()).getEntity(objTmp));
                }
                PresenterCRUD.this.updateViewFromModel();
                // Resets the search toggle, so a cancel after the first search step starts the
                // search over.
                PresenterCRUD.this.setSearch(PresenterCRUD.this.PREPARE_SEARCH_STRATEGY);
                PresenterCRUD.this.setStatus(PresenterCRUD.this.BROWSE_STATUS_STRATEGY);
                PresenterCRUD.this.getStatus().execute();
            }
        }
    }

    private class searchRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            // Runs whichever search step the toggle holds at the moment: prepare or locate.
            PresenterCRUD.this.getSearch().execute();
        }
    }
    
    private class printRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            PresenterCRUD.this.printRecord();
        }
    }

    /**
     * Disables the whole toolbar first, then always re-enables New, Search, Print and Close, and
     * re-enables Edit and Delete only when recordCount is above 0. For example, after a save,
     * count 1 enables all six; after a delete, count 0 enables four.
     */
    private void modoBrowse() {
        ((ICRUDMaster) this.getView()).disabledToolbar();
        if (PresenterCRUD.this.getRecordCount() > 0) {
            ((ICRUDMaster) this.getView()).setEnabledEditRecord(true);
            ((ICRUDMaster) this.getView()).setEnabledDeleteRecord(true);
        }
        ((ICRUDMaster) this.getView()).setEnabledNewRecord(true);
        ((ICRUDMaster) this.getView()).setEnabledSearchRecord(true);
        ((ICRUDMaster) this.getView()).setEnabledPrintReport(true);
        ((ICRUDMaster) this.getView()).setEnabledClose(true);
    }

    private class browseStatusStrategy implements IStrategy {

        @Override
        public void execute() {
            // Browse mode locks every field before the toolbar is rebuilt.
            PresenterCRUD.this.disabledFields();
            PresenterCRUD.this.modoBrowse();
        }
    }

    private class newStatusStrategy implements IStrategy {

        @Override
        public void execute() {
            ((ICRUDMaster) PresenterCRUD.this.getView()).disabledToolbar();
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledSaveRecord(true);
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledCancelRecord(true);
            // At this point Save and Cancel are the only toolbar buttons enabled. The view then
            // enables the fields for a new record and moves focus to the configured field.
            PresenterCRUD.this.enabledFieldsNewRecord();
            PresenterCRUD.this.setFocusNewRecord();
        }
    }

    private class editStatusStrategy implements IStrategy {

        @Override
        public void execute() {
            ((ICRUDMaster) PresenterCRUD.this.getView()).disabledToolbar();
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledSaveRecord(true);
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledCancelRecord(true);
            // Same toolbar as new mode, but fields and focus come from the edit-record settings.
            PresenterCRUD.this.enabledFieldsEditRecord();
            PresenterCRUD.this.setFocusEditRecord();
        }
    }

    private class searchStatusStrategy implements IStrategy {

        @Override
        public void execute() {
            // Unlike the other status strategies, this one leaves the toolbar untouched, and no
            // code in this class assigns it to status.
            PresenterCRUD.this.enabledFieldsSearchRecord();
            PresenterCRUD.this.setFocusSearchRecord();
        }
    }

    private class prepareSearchStrategy implements IStrategy {

        @Override
        public void execute() {
            // Clears the model and sets recordCount to 0 so the blank form can be filled in as a
            // filter. Only Cancel and Search stay enabled, and the toggle moves to the locate
            // step.
            PresenterCRUD.this.newRecord();
            PresenterCRUD.this.updateViewFromModel();
            PresenterCRUD.this.enabledFieldsSearchRecord();
            PresenterCRUD.this.setSearch(PresenterCRUD.this.LOCATE_SEARCH_STRATEGY);
            PresenterCRUD.this.setFocusSearchRecord();
            ((ICRUDMaster) PresenterCRUD.this.getView()).disabledToolbar();
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledCancelRecord(true);
            ((ICRUDMaster) PresenterCRUD.this.getView()).setEnabledSearchRecord(true);
        }
    }

    private class locateSearchStrategy implements IStrategy {

        @Override
        public void execute() {
            // Copies the filled-in filter fields into the model first. searchRecord then replaces
            // or clears the model, the view is refreshed and locked, the toggle returns to
            // prepare, and the browse buttons follow the new recordCount.
            PresenterCRUD.this.updateModelFromView();
            PresenterCRUD.this.searchRecord();
            PresenterCRUD.this.updateViewFromModel();
            PresenterCRUD.this.disabledFields();
            PresenterCRUD.this.setSearch(PresenterCRUD.this.PREPARE_SEARCH_STRATEGY);
            PresenterCRUD.this.modoBrowse();
        }
    }

    protected void newRecord() {
        ((IModelCRUD) this.getBean()).clear();
        // A cleared model holds no record, so Edit and Delete stay off in the next browse mode.
        setRecordCount(0);
    }

    protected void saveRecord() throws Exception {
        ((IModelCRUD) this.getBean()).save();
        // recordCount becomes 1 only when save returns normally. On an exception the count is
        // left unchanged and the error goes to saveRecordStrategy, which shows it and stays in
        // the current mode.
        setRecordCount(1);
    }

    protected void deleteRecord() {
        // Errors are shown here and not rethrown. A caller can tell a failed delete only by
        // recordCount, which is set to 0 only on success.
        try {
            ((IModelCRUD) this.getBean()).delete();
            setRecordCount(0);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(((ICRUDMaster) this.getView()).getForm(), ex.getMessage(), "Erro ao tentar excluir este registro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * ***************************** Classes para Detail
     ********************************
     */
    public void setFieldDetailMouseClicked(String detail) {
        ((ICRUDMaster) this.getView()).enabledButtonsDetail(detail);
    }

    private class detailNewRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            JDialog form = ((ICRUDMaster) PresenterCRUD.this.getView()).getForm();
            // detailcurrent selects the grid the detail toolbar acts on. When getGridDetail
            // returns null, the strategy does nothing.
            GridDetail grid = ((ICRUDMaster) PresenterCRUD.this.getView()).getGridDetail(PresenterCRUD.this.detailcurrent);
            if (grid != null) {
                // The detail strategies pass 1 (new), 2 (edit) and 3 (delete) to PresenterDetail.
                // A new item passes no entity, so the detail dialog keeps its own blank one. A
                // null result leaves the grid unchanged.
                Object obj = new PresenterDetail(form, grid.getFormName(), null, 1).execute();
                if (obj != null) {
                    List listaTmp = grid.getGridData();
                    ((IEntity) obj).setStatus(1); // novo registro
                    // Appends the new item to the grid's list and sets the list back, so the grid
                    // refreshes with the added row.
                    listaTmp.add(obj);
                    grid.setGridData(listaTmp);
                    // Copies the view, now holding the changed grid data, into the model so the
                    // model entity includes the new detail row.
                    PresenterCRUD.this.updateModelFromView();
                }
                // Runs even when the dialog returns null, so the view is refreshed from the model
                // either way.
                PresenterCRUD.this.updateViewFromModel();
            }
        }
    }

    private class detailEditRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            JDialog form = ((ICRUDMaster) PresenterCRUD.this.getView()).getForm();
            GridDetail grid = ((ICRUDMaster) PresenterCRUD.this.getView()).getGridDetail(PresenterCRUD.this.detailcurrent);
            if (grid != null) {
                // The dialog binds the screen into the object it is handed before validating, so
                // it gets a copy and the row changes only through a valid Confirmar.
                XStream xstream = new XStream();
                Object obj = new PresenterDetail(form, grid.getFormName(), xstream.fromXML(xstream.toXML(grid.getSelectedItem())), 2).execute();
                if (obj != null) {
                    List listaTmp = grid.getGridData();
                    int row = grid.getSelectedRow();
                    // Status 1 marks an item added since the last load. Editing it keeps 1 so it
                    // still counts as new; any other value is set to 2. For example, an item with
                    // status 1 stays 1, and an item with status 3 becomes 2.
                    if (((IEntity) obj).getStatus() != 1) // registro já existente
                    {
                        ((IEntity) obj).setStatus(2); // alterar registro
                    }
                    // Replaces the row at the selected index with the edited copy returned by the
                    // dialog, so the grid's original object is no longer referenced.
                    listaTmp.set(row, obj);
                    grid.setGridData(listaTmp);
                    PresenterCRUD.this.updateModelFromView();
                }
                PresenterCRUD.this.updateViewFromModel();
            }
        }
    }

    private class detailDeleteRecordStrategy implements IStrategy {

        @Override
        public void execute() {
            JDialog form = ((ICRUDMaster) PresenterCRUD.this.getView()).getForm();
            GridDetail grid = ((ICRUDMaster) PresenterCRUD.this.getView()).getGridDetail(PresenterCRUD.this.detailcurrent);
            if (grid != null) {
                // Unlike edit, this passes the selected item itself rather than an XStream copy.
                Object obj = new PresenterDetail(form, grid.getFormName(), grid.getSelectedItem(), 3).execute();
                if (obj != null) {
                    List listaTmp = grid.getGridData();
                    int row = grid.getSelectedRow();
                    // The dialog's result replaces the row instead of removing it, so the list
                    // keeps its size and row indexes stay the same.
                    listaTmp.set(row, obj);
                    grid.setGridData(listaTmp);
                    PresenterCRUD.this.updateModelFromView();
                }
                PresenterCRUD.this.updateViewFromModel();
            }
        }
    }

    /**
     * The execute methods of this strategy and the four page strategies below have empty bodies.
     */
    private class detailStatusStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }

    private class detailFirstPageStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }

    private class detailPriorPageStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }

    private class detailNextPageStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }

    private class detailLastPageStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }

    /**
     * Plain accessors for detailOperation, which starts as DETAIL_NEW_RECORD_STRATEGY.
     */
    public IStrategy getDetailOperation() {
        return detailOperation;
    }

    public void setDetailOperation(IStrategy detailOperation) {
        this.detailOperation = detailOperation;
    }
    

}
