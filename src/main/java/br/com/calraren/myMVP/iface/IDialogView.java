/*
 * Dialog view with one execute-button listener, a result object read back through getObject, and
 * the same foreign-key wiring that ICRUDView declares.
 */
package br.com.calraren.myMVP.iface;

import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.presenter.PresenterTemplate;

import java.awt.event.ActionListener;
import java.util.List;

/**
 * Interface de View de um formulário de dialogo.
 */
public interface IDialogView extends IView {
    void setBtnExecuteActionListener(ActionListener listener);
    Object getObject();
    void setForeignKeyListener(List<FormField> listFieldsForeignKey, PresenterTemplate presenter);
}
