package br.com.calraren.myMVP.model;

import java.awt.Component;
import java.awt.Label;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Classe que altera o value à ser exibido da JCombobox.
 * Sobreescreve o DomainItem para setar em vez do ID o seu respectivo Descrição.
 *
 */
public class ComboBoxCRUDRenderer extends Label implements ListCellRenderer {

    /**
     * The same Label is returned for every cell. Only DomainItem values change its text, so any
     * other value, null included, keeps the text of the previous cell.
     */
    public Component getListCellRendererComponent(JList list, Object value, 
                 int index, boolean isSelected, boolean cellHasFocus) {
      
        if ( value instanceof DomainItem ) { 
            DomainItem item = (DomainItem)value;
            setText(item.getDisplay());
        }
        return this;    
   }
}
