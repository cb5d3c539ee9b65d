/*
 * Item detail dialog on frmCRUDDetail: a GridBagLayout panel holds description and quantity fields
 * named Descricao and Quantidade and is added in row 1 of the content pane. initConfigXml loads
 * Item.xml and then sets a blank Item as the entity.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.view.frmCRUDDetail;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Exemplo: diálogo de detalhe de um item do cliente (formconfig/Item.xml).
 */
public class frmItem extends frmCRUDDetail {

    /**
     * Created in initComponents and returned by getPanelData.
     */
    private javax.swing.JPanel jPanel1;

    public frmItem(JDialog parent) {
        super(parent);
        initComponents();
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jPanel1.setLayout(new java.awt.GridBagLayout());
        setTitle("Item");

        // No constraints are given, so the four components sit side by side in one row in the
        // order added: label, description, label, quantity.
        jPanel1.add(new javax.swing.JLabel("Descri\u00e7\u00e3o:"));
        javax.swing.JTextField Descricao = new javax.swing.JTextField(25);
        Descricao.setName("Descricao"); // NOI18N
        jPanel1.add(Descricao);
        jPanel1.add(new javax.swing.JLabel("Qtde:"));
        javax.swing.JFormattedTextField Quantidade = new javax.swing.JFormattedTextField();
        Quantidade.setName("Quantidade"); // NOI18N
        Quantidade.setColumns(5);
        jPanel1.add(Quantidade);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(jPanel1, gridBagConstraints);
        pack();
    }

    /**
     * Um item novo começa desta entidade em branco.
     */
    @Override
    public void initConfigXml() {
        configForm("Item.xml");
        // Runs after configForm, so each call sets a fresh blank Item once the configuration is
        // loaded.
        setEntity(new Item());
    }

    @Override
    public JPanel getPanelData() {
        return jPanel1;
    }
}
