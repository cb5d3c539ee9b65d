package br.com.calraren.myMVP.main;

import br.com.calraren.myMVP.presenter.PresenterTemplate;

import javax.swing.JDialog;

/**
 * Classe responsável em executar o padrão MVP.
 * Ao ser chamada, cria a tela de acordo com o Controller selecionado.
 */
public class MvpMain {
    
    /**
     * The model is passed as the bean and the dialog as the view; createView is called only after
     * both are set.
     */
    public MvpMain(PresenterTemplate ctrl, JDialog form, Object model) {
        
        ctrl.setBean(model);
        ctrl.setView(form);
        ctrl.createView();
    }
}
