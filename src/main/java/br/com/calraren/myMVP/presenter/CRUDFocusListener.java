/*
 * Highlights the input that has focus: formatted fields, other text components, combo boxes and
 * check boxes turn yellow (255,255,51) when they gain focus and white when they lose it. Text
 * components also get their whole content selected, so typing replaces it. Any other component
 * type is left unchanged.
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

public class CRUDFocusListener extends FocusAdapter {
    boolean showingDialog = false;

    @Override
    public void focusGained(FocusEvent evt) {

        // The formatted-field test must come before the JTextComponent test, because
        // JFormattedTextField is a subclass and would otherwise take the plain text branch without
        // the deferred selection.
        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255,255,51));

            // Selection is queued on the event thread so it runs after the formatted field
            // finishes its own focus handling, which can reformat the text and drop a selection
            // made at once.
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
            // Plain text components are selected immediately, without deferral.
            texto.selectAll();
        }
        else if (evt.getComponent() instanceof JComboBox) {
            JComboBox comp = (JComboBox) evt.getComponent();
            // Combo boxes and check boxes are only recoloured; they have no text to select.
            comp.setBackground(new Color(255,255,51));
        }
        else if (evt.getComponent() instanceof JCheckBox) {
            JCheckBox comp = (JCheckBox) evt.getComponent();
            comp.setBackground(new Color(255,255,51));
        }
    }

    @Override
    public void focusLost(FocusEvent evt) {

        // On focus loss, only the background is reset to white; the selection and the value are
        // left as they are.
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
    }
}
