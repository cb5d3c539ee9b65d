/*
 * Supplies a listener that closes a form. Any button or menu-item event stores the presenter's
 * close-form strategy as the current operation and executes it at once. The CRUD and detail
 * listener holders extend this outer class.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

public class CloseActionListener {
    public static class CloseActionListeners implements ActionListener{
        private PresenterTemplate presenter;

        public CloseActionListeners(PresenterTemplate presenter){
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Any button or menu item closes the form; the action command is not checked.
            if(e.getSource() instanceof AbstractButton)
            {
                   // The close strategy stays the presenter's current operation after it runs.
                   presenter.setOperation(presenter.CLOSE_FORM_STRATEGY);
                   presenter.getOperation().execute();
            }
        }
    }


}
