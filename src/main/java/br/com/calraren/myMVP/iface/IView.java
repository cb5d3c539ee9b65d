/*
 * Base contract for form and dialog views: exposes the JDialog, the Form configuration and an
 * untyped model, and handles close wiring, showing and closing.
 */
package br.com.calraren.myMVP.iface;

import br.com.calraren.myMVP.model.Form;

import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Interface de View de um formulário.
 */
public interface IView extends IViewConstants {
    JDialog getForm();
    Form getFormField();
    void setFormField(Form formField);
    void setModel(Object model);
    Object getModel();
    void setBtnCloseActionListener(ActionListener listener);
    void packAndVisible();
    void Close();
}
