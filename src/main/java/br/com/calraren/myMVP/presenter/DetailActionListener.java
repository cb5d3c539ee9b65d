/*
 * Routes clicks on a detail form's buttons to the presenter. The action command chooses the save,
 * delete or cancel detail strategy with setDetailOperation, and getDetailOperation is then
 * executed. The detail operation is separate from the CRUD operation.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

public class DetailActionListener extends CloseActionListener {
    public static class ToolbarDetailActionListeners implements ActionListener{
        private PresenterDetail presenter;
        public ToolbarDetailActionListeners(PresenterDetail presenter){
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() instanceof AbstractButton)
            {
                // Commands are compared exactly, so "btnConfirm" maps to save, not a command named
                // "btnSave".
                if(((AbstractButton)e.getSource()).getActionCommand().equals("btnConfirm"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_SAVE_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("btnDelete"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_DELETE_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("btnCancel"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_CANCEL_STRATEGY);
                }
                // This also runs when no command matched, which re-executes the last stored detail
                // operation.
                presenter.getDetailOperation().execute();
            }
        }
    }
}
