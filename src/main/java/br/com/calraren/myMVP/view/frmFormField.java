/*
 * Dialog that edits one FormField. initComponents lays out a text field, combo or checkbox for
 * each property in two label/value column pairs, with Gravar and Cancelar buttons below.
 * setFormField copies a FormField into the components, with the combos taking stored numbers as
 * indexes. getFormField builds a new FormField from them and turns the Size and Decimal text into
 * ints through IntegerUtil. Gravar sets mrOk and disposes the dialog, while Cancelar and closing
 * only dispose it, so the caller checks mrOk afterwards.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.util.IntegerUtil;

import java.util.List;

/**
 * Editor de um único FormField, como frmDetail é para Detail. Quem chama carrega com setFormField,
 * mostra, e lê getFormField só se isMrOk.
 */
public class frmFormField extends javax.swing.JDialog {

    /**
     * As listas ficam em frmDetail; a posição na lista é o número gravado no FormField.
     */
    public static final List FIELD_TYPE_LIST = frmDetail.FIELD_TYPE_LIST;
    /**
     * These hold the same list objects as frmDetail, not copies; addComboBox reads each one once
     * to fill its combo.
     */
    public static final List DATA_TYPE_LIST = frmDetail.DATA_TYPE_LIST;
    public static final List COMPONENT_TYPE_LIST = frmDetail.COMPONENT_TYPE_LIST;
    public static final List FIELDS_TYPE_SEARCH_LIST = frmDetail.FIELDS_TYPE_SEARCH_LIST;

    /**
     * Each field's name matches the name addComponent gives the component and the FormField
     * property it edits.
     */
    private javax.swing.JTextField Name;
    private javax.swing.JComboBox Data_type;
    private javax.swing.JCheckBox Sequence;
    private javax.swing.JComboBox Field_type;
    private javax.swing.JTextField Size;
    private javax.swing.JTextField Decimal;
    private javax.swing.JCheckBox Clear;
    private javax.swing.JCheckBox Show_search;
    private javax.swing.JCheckBox Unique;
    private javax.swing.JTextField Default_value;
    private javax.swing.JTextField Format;
    private javax.swing.JCheckBox Visible;
    private javax.swing.JTextField Read_only;
    private javax.swing.JTextField Expression_enabled;
    private javax.swing.JComboBox Component_type;
    private javax.swing.JTextField Container;
    private javax.swing.JTextField Fields_clear;
    private javax.swing.JTextField Fields_return_search;
    private javax.swing.JTextField Fields_search;
    private javax.swing.JComboBox Fields_type_search;
    private javax.swing.JTextField Fields_model_search;
    private javax.swing.JTextField Fields_bean_search;
    private javax.swing.JTextField Fields_table_model_search;
    private javax.swing.JTextField Fields_button_search;
    private javax.swing.JTextField Select_renderer;
    private javax.swing.JTextField Select_file_items;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGravar;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Só o Gravar põe true; Cancelar e o fechar da janela deixam false.
     */
    private boolean mrOk = false;
    /**
     * Converts Size and Decimal between int and text in both directions.
     */
    IntegerUtil IntegerConvert = new IntegerUtil();

    public frmFormField(javax.swing.JDialog parent) {
        super(parent);
        initComponents();
    }

    private void initComponents() {
      jPanel2 = new javax.swing.JPanel();
      btnGravar = new javax.swing.JButton();
      btnCancelar = new javax.swing.JButton();
      jPanel1 = new javax.swing.JPanel();

      // Disposing does not clear the components, so getFormField still returns the last values
      // after the dialog closes.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      getContentPane().setLayout(new java.awt.GridBagLayout());

      jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jPanel2.setLayout(new java.awt.GridBagLayout());

      // Icons load from the classpath root; if a file is absent, getResource gives null and
      // building the ImageIcon fails, so the dialog is never built.
      btnGravar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f6.gif"))); // NOI18N
      btnGravar.setText("Gravar");
      btnGravar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnGravar.setPreferredSize(new java.awt.Dimension(100, 25));
      btnGravar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            // mrOk is set before dispose, so it is already true when the window closes.
            setMrOk(true);
            dispose();
         }
      });
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      // Right inset 40 on Gravar and left inset 40 on Cancelar leave 80 pixels between the
      // buttons.
      gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 40);
      jPanel2.add(btnGravar, gridBagConstraints1);

      btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f7.gif"))); // NOI18N
      btnCancelar.setText("Cancelar");
      btnCancelar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnCancelar.setPreferredSize(new java.awt.Dimension(100, 25));
      btnCancelar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            dispose();
         }
      });
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.insets = new java.awt.Insets(0, 40, 0, 0);
      jPanel2.add(btnCancelar, gridBagConstraints1);

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 1;
      // The button panel takes row 1 of the content pane and stretches to its width.
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      getContentPane().add(jPanel2, gridBagConstraints1);

      jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jPanel1.setLayout(new java.awt.GridBagLayout());

      // Coluna da esquerda: identificação, tipos e apresentação do campo.
      Name = addTextField("Name", 0, 0);
      Data_type = addComboBox("Data_type", DATA_TYPE_LIST, 0, 1);
      Field_type = addComboBox("Field_type", FIELD_TYPE_LIST, 0, 2);
      Component_type = addComboBox("Component_type", COMPONENT_TYPE_LIST, 0, 3);
      Size = addTextField("Size", 0, 4);
      Decimal = addTextField("Decimal", 0, 5);
      Default_value = addTextField("Default_value", 0, 6);
      Format = addTextField("Format", 0, 7);
      Read_only = addTextField("Read_only", 0, 8);
      Expression_enabled = addTextField("Expression_enabled", 0, 9);
      Container = addTextField("Container", 0, 10);
      Select_renderer = addTextField("Select_renderer", 0, 11);
      Select_file_items = addTextField("Select_file_items", 0, 12);
      // Checkboxes fill rows 13 to 17 of the left column, below the text fields and combos in rows
      // 0 to 12.
      Sequence = addCheckBox("Sequence", 0, 13);
      Clear = addCheckBox("Clear", 0, 14);
      Show_search = addCheckBox("Show_search", 0, 15);
      Unique = addCheckBox("Unique", 0, 16);
      Visible = addCheckBox("Visible", 0, 17);
      // Coluna da direita: pesquisa de chave estrangeira.
      Fields_type_search = addComboBox("Fields_type_search", FIELDS_TYPE_SEARCH_LIST, 2, 0);
      // The right pair uses label column 2 and value column 3 in rows 0 to 7, level with the first
      // eight rows on the left.
      Fields_search = addTextField("Fields_search", 2, 1);
      Fields_return_search = addTextField("Fields_return_search", 2, 2);
      Fields_clear = addTextField("Fields_clear", 2, 3);
      Fields_model_search = addTextField("Fields_model_search", 2, 4);
      Fields_bean_search = addTextField("Fields_bean_search", 2, 5);
      Fields_table_model_search = addTextField("Fields_table_model_search", 2, 6);
      Fields_button_search = addTextField("Fields_button_search", 2, 7);

      // Default constraints have no fill, so the field panel keeps its preferred size.
      getContentPane().add(jPanel1, new java.awt.GridBagConstraints());

      pack();
    }

    /**
     * Põe o rótulo na coluna x, ancorado a EAST, e o componente na coluna x + 1 da linha y.
     */
    private void addComponent(String name, javax.swing.JComponent comp, int x, int y) {
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = x;
      gridBagConstraints1.gridy = y;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 20, 1, 1);
      // The label is the property name with underscores as spaces: Fields_type_search shows as
      // "Fields type search:".
      jPanel1.add(new javax.swing.JLabel(name.replace('_', ' ') + ":"), gridBagConstraints1);

      // The component name keeps the raw property name, underscores included.
      comp.setName(name); // NOI18N
      // Every value component gets 220 by 19, so text fields, combos and checkboxes line up at one
      // width.
      comp.setPreferredSize(new java.awt.Dimension(220, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = x + 1;
      gridBagConstraints1.gridy = y;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(comp, gridBagConstraints1);
    }

    /**
     * Created with no column count, so the width comes only from the preferred size set in
     * addComponent.
     */
    private javax.swing.JTextField addTextField(String name, int x, int y) {
      javax.swing.JTextField comp = new javax.swing.JTextField();
      addComponent(name, comp, x, y);
      return comp;
    }

    private javax.swing.JComboBox addComboBox(String name, List items, int x, int y) {
      // toArray gives the combo its own copy of the items, so later changes to the list do not
      // show in the combo.
      javax.swing.JComboBox comp = new javax.swing.JComboBox(items.toArray());
      addComponent(name, comp, x, y);
      return comp;
    }

    private javax.swing.JCheckBox addCheckBox(String name, int x, int y) {
      javax.swing.JCheckBox comp = new javax.swing.JCheckBox();
      addComponent(name, comp, x, y);
      return comp;
    }

    /**
     * Copia cada propriedade do FormField para o seu componente; os combos recebem o número
     * gravado como índice.
     */
    public void setFormField(FormField formField) {
        Name.setText(formField.getName());
        // JComboBox.setSelectedIndex accepts -1 to clear the selection and throws
        // IllegalArgumentException for a number below -1 or not less than the list size; the same
        // holds for the other three combos.
        Data_type.setSelectedIndex(formField.getData_type());
        Sequence.setSelected(formField.isSequence());
        Field_type.setSelectedIndex(formField.getField_type());
        // Shown as plain decimal text with no grouping, for example 1500 becomes "1500".
        Size.setText(IntegerConvert.parseString(formField.getSize()));
        Decimal.setText(IntegerConvert.parseString(formField.getDecimal()));
        Clear.setSelected(formField.isClear());
        Show_search.setSelected(formField.isShow_search());
        Unique.setSelected(formField.isUnique());
        // JTextField.setText with null leaves the field empty.
        Default_value.setText(formField.getDefault_value());
        Format.setText(formField.getFormat());
        Visible.setSelected(formField.isVisible());
        Read_only.setText(formField.getRead_only());
        Expression_enabled.setText(formField.getExpression_enabled());
        Component_type.setSelectedIndex(formField.getComponent_type());
        Container.setText(formField.getContainer());
        Fields_clear.setText(formField.getFields_clear());
        Fields_return_search.setText(formField.getFields_return_search());
        Fields_search.setText(formField.getFields_search());
        Fields_type_search.setSelectedIndex(formField.getFields_type_search());
        Fields_model_search.setText(formField.getFields_model_search());
        Fields_bean_search.setText(formField.getFields_bean_search());
        Fields_table_model_search.setText(formField.getFields_table_model_search());
        Fields_button_search.setText(formField.getFields_button_search());
        Select_renderer.setText(formField.getSelect_renderer());
        Select_file_items.setText(formField.getSelect_file_items());
    }

    /**
     * Monta um FormField novo com o que está na tela.
     */
    public FormField getFormField() {
        // Builds a new object on every call and keeps no reference to the FormField given to
        // setFormField.
        FormField retorno = new FormField();
        retorno.setName(Name.getText());
        // getSelectedIndex gives -1 when nothing is selected, and that -1 is stored as the
        // property value.
        retorno.setData_type(Data_type.getSelectedIndex());
        retorno.setSequence(Sequence.isSelected());
        retorno.setField_type(Field_type.getSelectedIndex());
        // IntegerUtil.parseInt trims first and turns blank or non-numeric text into 0, so " 12 "
        // gives 12 and "" or "abc" gives 0.
        retorno.setSize(IntegerConvert.parseInt(Size.getText()));
        retorno.setDecimal(IntegerConvert.parseInt(Decimal.getText()));
        retorno.setClear(Clear.isSelected());
        retorno.setShow_search(Show_search.isSelected());
        retorno.setUnique(Unique.isSelected());
        retorno.setDefault_value(Default_value.getText());
        retorno.setFormat(Format.getText());
        retorno.setVisible(Visible.isSelected());
        // Blank text fields return "", so a property that setFormField received as null comes back
        // as an empty string.
        retorno.setRead_only(Read_only.getText());
        retorno.setExpression_enabled(Expression_enabled.getText());
        retorno.setComponent_type(Component_type.getSelectedIndex());
        retorno.setContainer(Container.getText());
        retorno.setFields_clear(Fields_clear.getText());
        retorno.setFields_return_search(Fields_return_search.getText());
        retorno.setFields_search(Fields_search.getText());
        retorno.setFields_type_search(Fields_type_search.getSelectedIndex());
        retorno.setFields_model_search(Fields_model_search.getText());
        retorno.setFields_bean_search(Fields_bean_search.getText());
        retorno.setFields_table_model_search(Fields_table_model_search.getText());
        retorno.setFields_button_search(Fields_button_search.getText());
        retorno.setSelect_renderer(Select_renderer.getText());
        retorno.setSelect_file_items(Select_file_items.getText());
        return retorno;
    }

    /**
     * After construction only setMrOk changes it, so once Gravar is pressed it stays true until
     * setMrOk(false) is called.
     */
    public boolean isMrOk() {
        return mrOk;
    }

    /**
     * Used by the Gravar listener, and public so a caller can reset the result before reusing the
     * dialog.
     */
    public void setMrOk(boolean sucess) {
        this.mrOk = sucess;
    }
}
