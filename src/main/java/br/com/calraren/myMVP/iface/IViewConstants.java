/*
 * Holds shared colours and Portuguese message texts, which every IView inherits because IView
 * extends this interface. There is a default palette, a modal palette, and fixed captions,
 * questions and errors for delete, cancel, print and search.
 */
package br.com.calraren.myMVP.iface;

import java.awt.Color;

public interface IViewConstants {
    
    /**
     * The menu uses a stronger blue than its items, and menu items share the toolbar and button
     * colour.
     */
    public static final Color BACKGROUNDMENU = new java.awt.Color(51, 153, 255);
    public static final Color BACKGROUNDMENUITEM = new java.awt.Color(166, 217, 255);
    
    //-- Cores da tela defaut ----------------------------------------------
    public static final Color BACKGROUNDFORM = new java.awt.Color(216, 229, 255);
    public static final Color BACKGROUNDTOOLBAR = new java.awt.Color(166, 217, 255);
    public static final Color BACKGROUNDBUTTON = new java.awt.Color(166, 217, 255);
    /**
     * Disabled fields take the form background colour, so they blend into the form, while enabled
     * fields are white.
     */
    public static final Color BACKGROUNDFIELDSDISABLED = new java.awt.Color(216, 229, 255);
    public static final Color BACKGROUNDFIELDSENABLED = new java.awt.Color(255, 255, 255);
    
    //-- Cores da tela modal -----------------------------------------------    
    public static final Color BACKGROUNDFORMMODAL = new java.awt.Color(236, 233, 216);
    public static final Color BACKGROUNDTOOLBARMODAL = new java.awt.Color(223, 221, 203);
    public static final Color BACKGROUNDBUTTONMODAL = new java.awt.Color(223, 221, 203);
    /**
     * The modal set follows the same rule: disabled fields match the modal form background and
     * enabled fields stay white.
     */
    public static final Color BACKGROUNDFIELDSDISABLEDMODAL = new java.awt.Color(236, 233, 216);
    public static final Color BACKGROUNDFIELDSENABLEDMODAL = new java.awt.Color(255, 255, 255);
    
    //-- Msg padrões de operação
    public static final String searchLocate = "Localizar";
    public static final String searchPrepare = "Preparar";
    public static final String optionYes = "Sim";
    public static final String optionNo = "N\u00e3o";
    /**
     * Each operation pairs a dialog caption with a question or an error text, and optionYes and
     * optionNo supply the answer button labels.
     */
    public static final String questionDelete = "Deseja excluir este registro?";
    public static final String captionDelete = "Excluir";
    public static final String errorDelete = "Erro ao tentar excluir este registro!";
    public static final String errorSave = "Erro ao tentar gravar este registro!";
    public static final String questionCancel = "Deseja cancelar esta opera\u00e7\u00e3o?";
    public static final String captionCancel = "Cancelar";
    public static final String errorPrint = "Registro n\u00e3o encontrado para impress\u00e3o!";
    public static final String captionPrint = "Imprimir";
}
