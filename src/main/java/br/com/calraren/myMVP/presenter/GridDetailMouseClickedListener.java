/*
 * Records which detail grid was clicked. On any mouse click, the source JTable's component name is
 * passed to the presenter; the row, column and click count are not read. The source must be a
 * JTable, or the cast fails.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class GridDetailMouseClickedListener extends MouseAdapter {
    private PresenterCRUD presenter;

    public GridDetailMouseClickedListener(PresenterCRUD presenter){
        this.presenter= presenter;
    }

    @Override
    public void mouseClicked(MouseEvent evt){
        presenter.setFieldDetailMouseClicked(((JTable)evt.getSource()).getName());
    }
}
