/*
 * Gives foreign-key fields the same yellow-on-focus, white-on-blur highlighting as the CRUD focus
 * listener. When a text component loses focus with a non-trivial value, it also starts a lookup.
 * The field's name is stored in the presenter with setFieldForeignKey, and then the presenter's
 * foreign-key strategy is executed.
 */
package br.com.calraren.myMVP.presenter;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class ForeignKeyFocusListener extends FocusAdapter {
    /**
     * The presenter is used only on focus loss, to record the field name and run the lookup.
     */
    private PresenterTemplate presenter;

    public ForeignKeyFocusListener(PresenterTemplate presenter) {
        this.presenter = presenter;
    }


    @Override
    public void focusGained(FocusEvent evt) {

        // The formatted-field branch must precede the JTextComponent branch, because
        // JFormattedTextField is a subclass.
        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255,255,51));

            // Selection is deferred so it happens after the formatted field's own focus handling,
            // which could otherwise clear it.
            SwingUtilities.invokeLater(
                    new Runnable(){
                        public void run(){
                            comp.selectAll();
                        }
                    }
            );
        }
        else if (evt.getComponent() instanceof JTextComponent) {

            JTextComponent texto = (JTextComponent) evt.getComponent();
            texto.setBackground(new Color(255,255,51));
            texto.selectAll();
        }
        else if (evt.getComponent() instanceof JComboBox) {
            JComboBox comp = (JComboBox) evt.getComponent();
            comp.setBackground(new Color(255,255,51));
        }
        else if (evt.getComponent() instanceof JCheckBox) {
            JCheckBox comp = (JCheckBox) evt.getComponent();
            comp.setBackground(new Color(255,255,51));
        }
    }

    @Override
    public void focusLost(FocusEvent evt) {

        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255,255,255));
        }
        else if (evt.getComponent() instanceof JTextComponent) {
            JTextComponent texto = (JTextComponent) evt.getComponent();
            texto.setBackground(new Color(255,255,255));
        }
        else if (evt.getComponent() instanceof JComboBox) {
            JComboBox comp = (JComboBox) evt.getComponent();
            comp.setBackground(new Color(255,255,255));
        }
        else if (evt.getComponent() instanceof JCheckBox) {
            JCheckBox comp = (JCheckBox) evt.getComponent();
            comp.setBackground(new Color(255,255,255));
        }
        // This check sits outside the colour chain, so every text component, formatted or not, is
        // tested for a lookup after it is repainted white.
        if (evt.getSource() instanceof JTextComponent) {
            String value = ((JTextComponent)evt.getSource()).getText();
            // Exact string tests: "0" and "" skip the lookup, but "00" or " 0" still trigger it,
            // because no trimming or parsing is done.
            if (!value.equals("0")) {
                if (!value.equals("")) {
                /*
                 * there is foreignKey strategy!!!
                 * */
                    presenter.setFieldForeignKey(((JTextComponent) evt.getSource()).getName());
                    // The field name is set before the strategy runs, so the lookup is tied to the
                    // field that just lost focus.
                    presenter.getForeignKeyStrategy().execute();
                }
            }
        }
    }
}
