/*
 * Handles the toolbar and status combo box of a detail grid on a CRUD presenter. A button's action
 * command chooses a new, edit or delete record strategy or a paging strategy, and a combo box with
 * the "cbmStatus" command chooses the status strategy. The current detail operation is then
 * executed. New, edit and delete also tell the presenter, through detailCurrent, which grid they
 * belong to.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class GridDetailActionListener {
    public static class ToolbarDetailActionListeners implements ActionListener{
        private PresenterCRUD presenter;
        public ToolbarDetailActionListeners(PresenterCRUD presenter){
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() instanceof JButton)
            {
                if(((JButton)e.getSource()).getActionCommand().equals("btnNew"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_NEW_RECORD_STRATEGY);
                    // The grid name is the component name of the container two levels above the
                    // button. If either getParent() returns null, a NullPointerException is
                    // thrown.
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    // The grid is recorded after the strategy is set but before execute runs.
                    presenter.detailCurrent(gridName);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnEdit"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_EDIT_RECORD_STRATEGY);
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    presenter.detailCurrent(gridName);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnDelete"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_DELETE_RECORD_STRATEGY);
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    presenter.detailCurrent(gridName);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnFirst"))
                {
                    // The paging commands do not call detailCurrent, so the presenter's current
                    // grid stays whatever was last recorded.
                    presenter.setDetailOperation(presenter.DETAIL_FIRST_PAGE_STRATEGY);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnPrior"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_PRIOR_PAGE_STRATEGY);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnNext"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_NEXT_PAGE_STRATEGY);
                }
                else if(((JButton)e.getSource()).getActionCommand().equals("btnLast"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_LAST_PAGE_STRATEGY);
                }
                // This runs even when no command matched, which re-executes the last stored detail
                // operation.
                presenter.getDetailOperation().execute();
            }
            else if(e.getSource() instanceof JComboBox)
            {
                // A JComboBox reports "comboBoxChanged" as its command unless one is set, so the
                // status combo must have its command set to "cbmStatus" to reach this branch.
                if (((JComboBox)e.getSource()).getActionCommand().equals("cbmStatus"))
                {
                    presenter.setDetailOperation(presenter.DETAIL_STATUS_STRATEGY);
                }
                // A combo box with any other command still executes the last stored detail
                // operation.
                presenter.getDetailOperation().execute();
            }
        }
    }
}
