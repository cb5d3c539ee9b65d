/*
 * Builds a detail form by reflection from a class name and binds it to the entity given in the
 * constructor. It then sets field and toolbar state from the status code and returns whatever the
 * form's strategies left in retorno. execute needs the form set as the view before createView,
 * because every step of the template casts getView to ICRUDDetail. Three strategies are exposed.
 * Save validates the entity read back from the form and closes only when it is valid. Delete marks
 * the entity with status 3 and closes. Cancel does nothing.
 */
package br.com.calraren.myMVP.presenter;

import br.com.calraren.myMVP.iface.ICRUDDetail;
import br.com.calraren.myMVP.iface.IEntity;
import br.com.calraren.myMVP.iface.IStrategy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Presenter for a modal detail form bound to one entity. The form class is loaded by name, and
 * execute hands back the entity when Confirmar or Excluir ended the dialog.
 */
public class PresenterDetail extends PresenterTemplate {

    /**
     * Public final instances so outside code can pass one of them to setDetailOperation; each
     * inner class reads this presenter's view and writes its retorno.
     */
    public final IStrategy DETAIL_SAVE_STRATEGY = new detailSaveStrategy();
    public final IStrategy DETAIL_DELETE_STRATEGY = new detailDeleteStrategy();
    public final IStrategy DETAIL_CANCEL_STRATEGY = new detailCancelStrategy();
    
    /**
     * Starts at the cancel strategy, whose execute is empty, so running detailOperation before
     * another is chosen changes nothing.
     */
    private IStrategy detailOperation = DETAIL_CANCEL_STRATEGY;
    
    private Object model;
    /**
     * Set only by a valid Confirmar or by Excluir; any other end of the dialog leaves it null.
     */
    private Object retorno = null;
    /**
     * Read only by initComponents: 1 gives new-record fields, 2 gives edit-record fields, and any
     * other value disables the fields and leaves only Cancel and Delete enabled.
     */
    private int status;
    /**
     * Fully qualified class name of the form, resolved only when execute calls createForm.
     */
    private String formdetail;
    private JDialog parent;

    /**
     * Only stores the arguments; the form itself is created later, by execute.
     */
    public PresenterDetail(JDialog parent, String formDetail, Object entity, int Status) {
        super();
        this.parent = parent;
        this.model = entity;
        this.status = Status;
        this.formdetail = formDetail;
    }

    /**
     * Returns the entity that a valid Confirmar or Excluir handed back before the dialog closed;
     * null when the dialog was cancelled or closed.
     */
    public Object execute() {
        // The view must be set first, because createView runs initComponents, which casts getView
        // to ICRUDDetail on every line.
        setView(createForm(parent, formdetail));
        // retorno is read as soon as this returns; the form was made modal in createForm, so the
        // strategies that set retorno have run by then.
        createView();
        return retorno;
    }

    //Strategy
    private class detailSaveStrategy implements IStrategy {

        @Override
        public void execute() {
            // Takes the entity as the form holds it now, so edits on screen are what gets
            // validated.
            Object objRet = ((ICRUDDetail) getView()).getModel();            
            String validate = ((IEntity) objRet).validate();
            // validate returns empty text when the entity is valid and a message otherwise; it
            // must not return null, since equals is called on it.
            if (validate.equals("")) {
                retorno = objRet;
                ((ICRUDDetail) getView()).Close();
            } else {
                // On a failed validation retorno stays untouched and the dialog stays open, so the
                // user can correct the fields and confirm again.
                JDialog form = ((ICRUDDetail) getView()).getForm();
                JOptionPane.showMessageDialog(form, validate,"Erro ao tentar gravar este registro!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private class detailDeleteStrategy implements IStrategy {

        @Override
        public void execute() {
            // The caller of execute gets the entity marked with status 3.
            Object objRet = ((ICRUDDetail) getView()).getModel();
            // 3 marks the entity as deleted
            ((IEntity) objRet).setStatus(3);
            ((ICRUDDetail) getView()).setModel(objRet);
            // Stored before Close, so the value is in place when control returns to execute.
            retorno = objRet;
            ((ICRUDDetail) getView()).Close();
        }
    }

    /**
     * Leaves retorno as it was, so a cancelled dialog makes execute return null.
     */
    private class detailCancelStrategy implements IStrategy {

        @Override
        public void execute() {
        }
    }


    //Getters & Setters
    public IStrategy getDetailOperation() {
        return detailOperation;
    }

    /**
     * Only stores the strategy; nothing in this class runs detailOperation.
     */
    public void setDetailOperation(IStrategy detailOperation) {
        this.detailOperation = detailOperation;
    }

    @Override
    public void initComponents() {
        // Loads the entity into the form before the fields are configured; createView calls
        // updateViewFromModel again once the listeners are attached.
        updateViewFromModel();
        ((ICRUDDetail) getView()).initBackgroudColor();
        ((ICRUDDetail) getView()).setFieldsEnabled(((ICRUDDetail) getView()).getFormField().getFields());
        ((ICRUDDetail) getView()).setFieldsFilterSearch(((ICRUDDetail) getView()).getFormField().getFieldsFilterSearch());
        ((ICRUDDetail) getView()).setFieldsReadOnlyEdit(((ICRUDDetail) getView()).getFormField().getFieldsReadOnlyEdit());
        ((ICRUDDetail) getView()).setFieldsReadOnlyNew(((ICRUDDetail) getView()).getFormField().getFieldsReadOnlyNew());
        ((ICRUDDetail) getView()).setFieldsEntity(((ICRUDDetail) getView()).getFormField().getFields());
        ((ICRUDDetail) getView()).setFieldsComboBox(((ICRUDDetail) getView()).getFormField().getFieldsComboBox());
        ((ICRUDDetail) getView()).setFieldsSize(((ICRUDDetail) getView()).getFormField().getFieldsSize());
        ((ICRUDDetail) getView()).setFieldsFormatted();
        // Foreign key listeners are attached only when the form declares at least one foreign key
        // field; a null or empty list skips this, and the listeners receive this presenter.
        if (((ICRUDDetail) getView()).getFormField().getFieldsForeignKey() != null && ((ICRUDDetail) getView()).getFormField().getFieldsForeignKey().size() > 0) {
            ((ICRUDDetail) getView()).setForeignKeyListener(((ICRUDDetail) getView()).getFormField().getFieldsForeignKey(), this);
        }
        ((ICRUDDetail) getView()).setFieldsFocusNewRecord(((ICRUDDetail) getView()).getFormField().getField_focus_new());
        ((ICRUDDetail) getView()).setFieldsFocusEditRecord(((ICRUDDetail) getView()).getFormField().getField_focus_edit());
        // Status 1 and status 2 differ only in which fields are enabled; both allow Save and
        // Cancel and block Delete.
        if (this.status == 1) {
            ((ICRUDDetail) getView()).enabledFieldsNewRecord();
            ((ICRUDDetail) getView()).setEnabledSaveRecord(true);
            ((ICRUDDetail) getView()).setEnabledCancelRecord(true);
            ((ICRUDDetail) getView()).setEnabledDeleteRecord(false);
        } else {
            // Any status other than 1 or 2 lands in the else branch, for example 0 or 3.
            if (this.status == 2) {
                ((ICRUDDetail) getView()).enabledFieldsEditRecord();
                ((ICRUDDetail) getView()).setEnabledSaveRecord(true);
                ((ICRUDDetail) getView()).setEnabledCancelRecord(true);
                ((ICRUDDetail) getView()).setEnabledDeleteRecord(false);
            } else {
                ((ICRUDDetail) getView()).disabledFields();
                ((ICRUDDetail) getView()).setEnabledSaveRecord(false);
                ((ICRUDDetail) getView()).setEnabledCancelRecord(true);
                ((ICRUDDetail) getView()).setEnabledDeleteRecord(true);
            }
        }
    }

    /**
     * Both listeners get this presenter, so the toolbar and close buttons act on its view and
     * strategies.
     */
    @Override
    public void setUpViewListener() {
        ((ICRUDDetail) getView()).setToolbarCRUDListener(new DetailActionListener.ToolbarDetailActionListeners(this));
        ((ICRUDDetail) getView()).setBtnCloseActionListener(new CloseActionListener.CloseActionListeners(this));
        ((ICRUDDetail) getView()).setFocusActionListener();
    }

    @Override
    public void updateViewFromModel() {
        ((ICRUDDetail) getView()).setModel(this.model);
    }

    /**
     * These five methods only forward to the form, which lets listeners holding the presenter
     * reach the view.
     */
    public void setFocusNewRecord() {
        ((ICRUDDetail) getView()).setFocusNewRecord();
    }

    public void setFocusEditRecord() {
        ((ICRUDDetail) getView()).setFocusEditRecord();
    }

    public void enabledFieldsNewRecord() {
        ((ICRUDDetail) getView()).enabledFieldsNewRecord();
    }

    public void enabledFieldsEditRecord() {
        ((ICRUDDetail) getView()).enabledFieldsEditRecord();
    }

    public void disabledFields() {
        ((ICRUDDetail) getView()).disabledFields();
    }

    // Instantiates the detail form by class name through its (JDialog) constructor
    private JDialog createForm(JDialog parent, String formName) {
        // formName must be a fully qualified class with a public constructor taking one JDialog.
        // If loading or construction fails, the exception is thrown on with its cause.
        JDialog dialog = null;
        try {
            Class classe = Class.forName(formName);
            Constructor construtor = classe.getConstructor(new Class[]{JDialog.class});
            dialog = (JDialog) construtor.newInstance(new Object[]{parent});
            // Forced modal whatever the form class sets, so showing it blocks until it is closed.
            dialog.setModal(true);
        } catch (InstantiationException ex) {
            // Each reflection failure becomes an unchecked exception with the original as its
            // cause, so execute never goes on with a null form.
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalArgumentException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        } catch (NoSuchMethodException ex) {
            throw new RuntimeException(ex);
        } catch (SecurityException ex) {
            throw new RuntimeException(ex);
        } catch (ClassNotFoundException ex) {
            throw new RuntimeException(ex);
        }
        // Never null here, since every failure path above throws.
        return dialog;
    }
}
