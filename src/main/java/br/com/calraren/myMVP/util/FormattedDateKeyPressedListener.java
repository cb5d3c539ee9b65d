/*
 * Appends "/" to a JFormattedTextField when a digit key is pressed while the text holds 2 or 5
 * characters, ahead of the typed digit.
 */
package br.com.calraren.myMVP.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

public class FormattedDateKeyPressedListener extends KeyAdapter {
    @Override
    public void keyPressed(KeyEvent evt) {
        // Only the top-row digit keys fall in VK_0 to VK_9; keypad digits have other codes and add
        // no slash.
        if (evt.getKeyCode() >= KeyEvent.VK_0 
                    && evt.getKeyCode() <= KeyEvent.VK_9)
        {
            if((((JFormattedTextField)evt.getSource()).getText().length() == 2)
                || (((JFormattedTextField)evt.getSource()).getText().length() == 5))
            {
                ((JFormattedTextField)evt.getSource()).setText(((JFormattedTextField)evt.getSource()).getText()+"/");
            }                                
        }
    }
}
