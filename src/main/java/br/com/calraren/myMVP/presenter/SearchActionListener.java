/*
 * Turns a click on the search form's execute button into a run of PresenterSearch's
 * EXECUTE_SEARCH_STRATEGY, which keeps the selected object and closes the form.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class SearchActionListener {

    public static class searchExecuteActionListeners implements ActionListener {

        private PresenterSearch presenter;

        public searchExecuteActionListeners(PresenterSearch presenter) {
            this.presenter = presenter;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Events from any source other than a JButton are ignored.
            if (e.getSource() instanceof JButton) {
                presenter.setOperation(presenter.EXECUTE_SEARCH_STRATEGY);
                presenter.getOperation().execute();
            }
        }
    }
}
