/*
 * Declares what a CRUD form view must do: wire toolbar, foreign-key and detail listeners; size,
 * format and fill fields from FormField lists; switch fields between new, edit and disabled
 * states; and keep per-mode field lists and focus field names.
 */
package br.com.calraren.myMVP.iface;

import br.com.calraren.myMVP.model.Detail;
import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.presenter.PresenterTemplate;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * Interface de View de um formulário de CRUD.
 */
public interface ICRUDView extends IView {
    void setFocusActionListener();
    void setToolbarCRUDListener(ActionListener listener);
    /**
     * Form.getFieldsSize builds a list of this shape: fields of component type 1 or 10, data type
     * other than 1 or 3, with size above 0. A data type 2 field is set to size 10 first.
     */
    void setFieldsSize(List<FormField> listFieldsSize);
    void setFieldsFormatted();
    void setForeignKeyListener(List<FormField> listFieldsForeignKey, PresenterTemplate presenter);
    void setFieldsDetail(List<Detail> details, ActionListener new_record_actionlistener, MouseListener mouse_event);
    void enabledButtonsDetail(String record_name);
    void setFieldsComboBox(List<FormField> listFieldsComboBox);
    void setFocusNewRecord();
    void setFocusEditRecord();
    void enabledFieldsNewRecord();
    void enabledFieldsEditRecord();
    void disabledFields();
    void initBackgroudColor();
    void disabledToolbar();
    void setEnabledDeleteRecord(boolean enabled);
    void setEnabledSaveRecord(boolean enabled);
    void setEnabledCancelRecord(boolean enabled);
    /**
     * Form builds matching lists in getFieldsReadOnlyNew and getFieldsReadOnlyEdit, from fields
     * whose read_only contains 1 or 2.
     */
    List<FormField> getFieldsReadOnlyNew();
    void setFieldsReadOnlyNew(List<FormField> listFields);
    List<FormField> getFieldsReadOnlyEdit();
    void setFieldsReadOnlyEdit(List<FormField> listFields);
    List<FormField> getFieldsFilterSearch();
    void setFieldsFilterSearch(List<FormField> listFields);
    List<FormField> getFieldsEnabled();
    void setFieldsEnabled(List<FormField> listFields);
    List<FormField> getFieldsEntity();
    void setFieldsEntity(List<FormField> listFields);
    String getFieldsFocusNewRecord();
    void setFieldsFocusNewRecord(String fieldFocus);
    String getFieldsFocusEditRecord();
    void setFieldsFocusEditRecord(String fieldFocus);
    JPanel getPanelData();

}
