package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.main.MvpMain;
import br.com.calraren.myMVP.presenter.PresenterCRUD;

import java.util.Locale;

/**
 * Exemplo: abre o cadastro de clientes; o programa termina quando o diálogo fecha. Rode a partir
 * da pasta que contém formconfig/.
 */
public class ExemploMain {

    public static void main(String[] args) {
        Locale.setDefault(new Locale("pt", "BR"));
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                frmCliente dialog = new frmCliente(new javax.swing.JFrame());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosed(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                new MvpMain(new PresenterCRUD(), dialog, new ClienteBean());
            }
        });
    }
}
