/*
 * Handles clicks on foreign-key lookup buttons. The clicked JButton's action command is stored as
 * the presenter's current foreign-key button, and only then is the foreign-key strategy executed.
 * Any other event source is ignored.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ForeignKeyActionListener{
    public static class ForeignKeyExecuteActionListeners implements ActionListener{
        private PresenterTemplate presenter;

        public ForeignKeyExecuteActionListeners(PresenterTemplate presenter){
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() instanceof JButton) {
                presenter.setBtnForeignKey(((JButton)e.getSource()).getActionCommand());
                presenter.getForeignKeyStrategy().execute();
            }
        }

    }

}
