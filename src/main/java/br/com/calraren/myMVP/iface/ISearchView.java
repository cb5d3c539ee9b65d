package br.com.calraren.myMVP.iface;

import javax.swing.JTable;

/**
 * Interface de view de um formulário de dialogo.
 */
public interface ISearchView extends IDialogView {
    /**
     * Extends the dialog view with direct access to its result table.
     */
    JTable getSearchTable();
}
