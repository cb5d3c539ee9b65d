/*
 * Lets a foreign-key text field react to keys. Enter records the field's name and runs the lookup
 * strategy. Backspace or Delete clears that field's foreign key, refreshes the view from the
 * model, and resets the stored button and field names to "". The event is never consumed, so the
 * key still edits the text normally.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

public class ForeignKeyKeyPressedListener extends KeyAdapter {
    private PresenterTemplate presenter;

    public ForeignKeyKeyPressedListener(PresenterTemplate presenter){
        this.presenter = presenter;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            // The source is cast to JTextComponent, so this listener must be registered only on
            // text components, or a ClassCastException is thrown.
            presenter.setFieldForeignKey(((JTextComponent) evt.getSource()).getName());
            presenter.getForeignKeyStrategy().execute();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE || evt.getKeyCode() == KeyEvent.VK_DELETE){
            presenter.clearFieldForeignKey(((JTextComponent) evt.getSource()).getName());
            // The view is refreshed after the clear, so it shows the model with the key removed.
            presenter.updateViewFromModel();
            // Both names are reset so that no lookup context is left over from this field.
            presenter.setBtnForeignKey("");
            presenter.setFieldForeignKey("");
        }
    }
}
