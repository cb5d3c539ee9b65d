/*
 * Routes toolbar and menu clicks on a CRUD form to the presenter. The nested listener maps the
 * button's action command to one of seven record strategies, stores it with setOperation, then
 * runs whatever getOperation returns. Choosing and running must happen in that order on the same
 * presenter, because the presenter holds the current operation between calls. The outer class only
 * extends CloseActionListener and adds no state.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

public class CRUDActionListener extends CloseActionListener {
    public static class ToolbarCRUDActionListeners implements ActionListener{
        private PresenterCRUD presenter;
        public ToolbarCRUDActionListeners(PresenterCRUD presenter){
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Buttons and their menu items are handled; any other event source is ignored.
            if(e.getSource() instanceof AbstractButton)
            {
                // The command must match one of the seven strings exactly, case included.
                if(((AbstractButton)e.getSource()).getActionCommand().equals("newRecord"))
                {
                    presenter.setOperation(presenter.NEW_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("editRecord"))
                {
                    presenter.setOperation(presenter.EDIT_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("deleteRecord"))
                {
                    presenter.setOperation(presenter.DELETE_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("saveRecord"))
                {
                    presenter.setOperation(presenter.SAVE_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("cancelRecord"))
                {
                    presenter.setOperation(presenter.CANCEL_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("searchRecord"))
                {
                    presenter.setOperation(presenter.SEARCH_RECORD_STRATEGY);
                }
                else if(((AbstractButton)e.getSource()).getActionCommand().equals("printRecord"))
                {
                    presenter.setOperation(presenter.PRINT_RECORD_STRATEGY);
                }
           // This runs after the chain even when no command matched, so an unknown command
           // re-executes the operation last stored in the presenter, for example the one chosen by
           // an earlier "saveRecord" click.
           presenter.getOperation().execute();
            }
        }
    }
}
