/*
 * Builds the customer master dialog on frmCRUDMaster. initComponents fills one GridBagLayout panel
 * with labelled fields in rows 0 to 6, a city button and city-name field beside the city code, and
 * the item grid in row 7. Each component is named after a field so it can be matched by name.
 * getPanelData returns that panel, and initConfigXml passes Cliente.xml to configForm.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.detail.GridDetail;
import br.com.calraren.myMVP.view.frmCRUDMaster;

import javax.swing.JPanel;

/**
 * Exemplo: diálogo master do cadastro de clientes. Cada componente tem o nome do seu campo em
 * formconfig/Cliente.xml.
 */
public class frmCliente extends frmCRUDMaster {

    /**
     * Created at the start of initComponents; addField and getPanelData both use it, so it must
     * exist before the first addField call.
     */
    private javax.swing.JPanel jPanel1;

    public frmCliente(java.awt.Frame parent) {
        super(parent);
        // Runs after super(parent), so jPanel1 is still null while the superclass constructor is
        // running.
        initComponents();
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jPanel1.setLayout(new java.awt.GridBagLayout());
        setTitle("Clientes");

        // The last argument is the gridwidth: Nome spans columns 1 to 3, while the others take
        // only column 1, leaving columns 2 and 3 of row 6 for the city button and name.
        addField("C\u00f3digo:", new javax.swing.JTextField(6), "Codigo", 0, 1);
        addField("Nome:", new javax.swing.JTextField(30), "Nome", 1, 3);
        addField("Nascimento:", new javax.swing.JFormattedTextField(), "Nascimento", 2, 1);
        addField("Limite:", new javax.swing.JFormattedTextField(), "Limite", 3, 1);
        addField("Tipo:", new javax.swing.JComboBox(), "Tipo", 4, 1);
        addField("Ativo:", new javax.swing.JCheckBox(), "Ativo", 5, 1);
        // The city code goes in row 6, column 1; the button and name field are placed by hand in
        // columns 2 and 3 of that row.
        addField("Cidade:", new javax.swing.JTextField(6), "CodCidade", 6, 1);

        javax.swing.JButton btnCidade = new javax.swing.JButton("...");
        btnCidade.setName("btnCidade"); // NOI18N
        // No listener is added here; the button is identified only by the name and action command
        // btnCidade.
        btnCidade.setActionCommand("btnCidade");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        jPanel1.add(btnCidade, gridBagConstraints);

        // The city name gets no label and bypasses addField, filling column 3 of row 6
        // horizontally.
        javax.swing.JTextField NomeCidade = new javax.swing.JTextField(20);
        NomeCidade.setName("NomeCidade"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel1.add(NomeCidade, gridBagConstraints);

        // O grid tem o nome do Detail, para que o presenter o ache pelos botões.
        GridDetail Itens = new GridDetail();
        Itens.setName("Itens"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        // A gridwidth of 4 lets the item grid span columns 0 to 3, under every field.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(Itens, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);
        // pack comes last, so the dialog size reflects every component added above.
        pack();
    }

    /**
     * Rótulo na coluna 0 e o campo, com o nome do formconfig, na coluna 1 da linha y.
     */
    private void addField(String label, javax.swing.JComponent field, String name, int y, int width) {
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = y;
        // Labels are anchored EAST so they line up against their fields in column 1.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 1);
        jPanel1.add(new javax.swing.JLabel(label), gridBagConstraints);

        field.setName(name);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = y;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(field, gridBagConstraints);
    }

    @Override
    public void initConfigXml() {
        // Passes only the file name; configForm is what resolves and reads it.
        configForm("Cliente.xml");
    }

    @Override
    public JPanel getPanelData() {
        return jPanel1;
    }
}
