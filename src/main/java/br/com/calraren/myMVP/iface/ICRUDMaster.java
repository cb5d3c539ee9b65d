/*
 * Extends the CRUD view with a search-record mode, on/off control of the new, edit, search, print
 * and close buttons, and lookup of a detail grid by name.
 */
package br.com.calraren.myMVP.iface;

import br.com.calraren.myMVP.detail.GridDetail;

/**
 * Interface de View de um formulário de CRUD master.
 */
public interface ICRUDMaster extends ICRUDView {
    void setFocusSearchRecord();
    void enabledFieldsSearchRecord();
    void setEnabledNewRecord(boolean enabled);
    void setEnabledEditRecord(boolean enabled);
    void setEnabledSearchRecord(boolean enabled);
    void setEnabledPrintReport(boolean enabled);
    void setEnabledClose(boolean enabled);
    String getFieldsFocusSearchRecord();
    void setFieldsFocusSearchRecord(String fieldFocus);
    GridDetail getGridDetail(String detail);
}
