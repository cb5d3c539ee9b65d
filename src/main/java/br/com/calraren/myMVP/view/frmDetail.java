/*
 * Edit dialog for one Detail record: setDetail copies a Detail's properties into seven text fields
 * and a checkbox, and getDetail builds a new Detail from whatever those components hold. Gravar
 * records success in the mrOk flag and disposes the dialog, while Cancelar only disposes it, so
 * isMrOk tells whether the dialog was confirmed. The static lists hold fixed option captions for
 * field, data, component and search types and are published read-only. Max result is the only
 * value that passes through a converter on the way in and on the way out.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.model.Detail;
import br.com.calraren.myMVP.util.BooleanUtil;
import br.com.calraren.myMVP.util.IntegerUtil;
import br.com.calraren.myMVP.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class frmDetail extends javax.swing.JDialog {

    /**
     * Option captions built once in the static block; each is wrapped with
     * Collections.unmodifiableList, so add, remove or set on them throws
     * UnsupportedOperationException, and list order fixes each caption's index.
     */
    public static final List FIELD_TYPE_LIST;
    public static final List DATA_TYPE_LIST;
    public static final List COMPONENT_TYPE_LIST;
    public static final List FIELDS_TYPE_SEARCH_LIST;

    static {
        // Captions for how a field triggers a search; index 0 is "None", as in the field and
        // component type lists, while the data type list has no "None" entry and starts at
        // "String".
        List<String> fields_type_searchList = new ArrayList();
        fields_type_searchList.add("None");
        fields_type_searchList.add("LotosFocus");
        fields_type_searchList.add("Key Press");
        FIELDS_TYPE_SEARCH_LIST = Collections.unmodifiableList(fields_type_searchList);

        List<String> field_typeList = new ArrayList();
        field_typeList.add("None");
        field_typeList.add("Primary Key");
        field_typeList.add("Alternate Key");
        field_typeList.add("ForeingKey");
        FIELD_TYPE_LIST = Collections.unmodifiableList(field_typeList);

        List<String> data_typeList = new ArrayList();
        data_typeList.add("String");
        data_typeList.add("Integer");
        data_typeList.add("Date");
        data_typeList.add("Numeric");
        DATA_TYPE_LIST = Collections.unmodifiableList(data_typeList);

        // Eleven component captions, at indices 0 to 10 from "None" to "TextFieldFormatted".
        List<String> component_typeList = new ArrayList();
        component_typeList.add("None");
        component_typeList.add("TextField");
        component_typeList.add("Label");
        component_typeList.add("ComboBox");
        component_typeList.add("TextAreaField");
        component_typeList.add("CheckBox");
        component_typeList.add("RadioButton");
        component_typeList.add("Grid");
        component_typeList.add("Button");
        component_typeList.add("PasswordField");
        component_typeList.add("TextFieldFormatted");
        COMPONENT_TYPE_LIST = Collections.unmodifiableList(component_typeList);
    }

    private javax.swing.JTextField Bean;
    private javax.swing.JTextField Detail_children;
    private javax.swing.JCheckBox Filter;
    private javax.swing.JTextField Form_name;
    private javax.swing.JTextField Max_result;
    private javax.swing.JTextField Model;
    private javax.swing.JTextField Name;
    private javax.swing.JTextField Table_model;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGravar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Dialog result: it starts false and becomes true only through setMrOk, which the Gravar
     * handler calls; cancelling or closing the window leaves it as it was, and nothing in the
     * class resets it, so a reused dialog keeps a true value from an earlier Gravar.
     */
    private boolean mrOk = false;
    StringUtil StringConvert = new StringUtil();
    /**
     * Turns the Max result value into text in setDetail and back again in getDetail.
     */
    IntegerUtil IntegerConvert = new IntegerUtil();
    BooleanUtil BooleanConvert = new BooleanUtil();

    /**
     * Creates new form frmDetail
     */
    public frmDetail(javax.swing.JDialog parent) {
        // The given dialog becomes the owner; the constructor sets no modality itself, and
        // initComponents must run here before setDetail or getDetail touch the components.
        super(parent);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
      jPanel2 = new javax.swing.JPanel();
      btnGravar = new javax.swing.JButton();
      btnCancelar = new javax.swing.JButton();
      jPanel1 = new javax.swing.JPanel();
      jLabel1 = new javax.swing.JLabel();
      Name = new javax.swing.JTextField();
      jLabel5 = new javax.swing.JLabel();
      Form_name = new javax.swing.JTextField();
      Filter = new javax.swing.JCheckBox();
      jLabel10 = new javax.swing.JLabel();
      Max_result = new javax.swing.JTextField();
      jLabel19 = new javax.swing.JLabel();
      Detail_children = new javax.swing.JTextField();
      jLabel21 = new javax.swing.JLabel();
      Model = new javax.swing.JTextField();
      jLabel22 = new javax.swing.JLabel();
      Bean = new javax.swing.JTextField();
      jLabel23 = new javax.swing.JLabel();
      Table_model = new javax.swing.JTextField();

      // Closing from the title bar disposes the dialog without touching mrOk, so it counts as a
      // cancel.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      getContentPane().setLayout(new java.awt.GridBagLayout());

      jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jPanel2.setMinimumSize(new java.awt.Dimension(610, 30));
      jPanel2.setPreferredSize(new java.awt.Dimension(610, 30));
      jPanel2.setLayout(new java.awt.GridBagLayout());

      // The icon is loaded from the class path root; if the resource is absent, getResource
      // returns null and the ImageIcon constructor throws a NullPointerException, so the dialog
      // cannot be built.
      btnGravar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f6.gif"))); // NOI18N
      btnGravar.setText("Gravar");
      btnGravar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnGravar.setMaximumSize(new java.awt.Dimension(100, 25));
      btnGravar.setMinimumSize(new java.awt.Dimension(100, 25));
      btnGravar.setPreferredSize(new java.awt.Dimension(100, 25));
      btnGravar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnGravarActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      // Gravar gets a 40 pixel right inset and Cancelar a 40 pixel left inset, so the two buttons
      // sit side by side in row 0 with 80 pixels between them.
      gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 40);
      jPanel2.add(btnGravar, gridBagConstraints1);

      btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f7.gif"))); // NOI18N
      btnCancelar.setText("Cancelar");
      btnCancelar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnCancelar.setMaximumSize(new java.awt.Dimension(100, 25));
      btnCancelar.setMinimumSize(new java.awt.Dimension(100, 25));
      btnCancelar.setPreferredSize(new java.awt.Dimension(100, 25));
      btnCancelar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnCancelarActionPerformed(evt);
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
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      // The button bar takes row 1 and stretches horizontally to the width of its column.
      getContentPane().add(jPanel2, gridBagConstraints1);

      jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      // The field panel is held at 650 by 400 pixels as both minimum and preferred size, so pack
      // leaves room for it no matter how few rows are filled.
      jPanel1.setMinimumSize(new java.awt.Dimension(650, 400));
      jPanel1.setPreferredSize(new java.awt.Dimension(650, 400));
      jPanel1.setLayout(new java.awt.GridBagLayout());

      jLabel1.setText("Name:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      // Labels anchor EAST so their text lines up against the fields in column 1; the VERTICAL
      // fill stretches them to the row height.
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel1, gridBagConstraints1);

      Name.setMaximumSize(null);
      // Each short text field is 150 by 19 pixels minimum and preferred; setMaximumSize(null)
      // drops any fixed maximum, which GridBagLayout does not consult anyway.
      Name.setMinimumSize(new java.awt.Dimension(150, 19));
      Name.setName("Name"); // NOI18N
      Name.setPreferredSize(new java.awt.Dimension(150, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 0;
      // Name, Form, Model, Bean and Table model span columns 1 and 2, while Max result and Detail
      // children use column 1 only, which leaves column 2 of row 7 for the Filter checkbox.
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Name, gridBagConstraints1);

      jLabel5.setText("Form:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 20, 1, 1);
      jPanel1.add(jLabel5, gridBagConstraints1);

      Form_name.setMaximumSize(null);
      Form_name.setMinimumSize(new java.awt.Dimension(150, 19));
      Form_name.setName("Form_name"); // NOI18N
      Form_name.setPreferredSize(new java.awt.Dimension(150, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Form_name, gridBagConstraints1);

      Filter.setText("Filter ?");
      Filter.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      // The caption sits left of the box and both are aligned right, so the box lines up with the
      // right edge of the cell, which the BOTH fill makes the whole cell.
      Filter.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
      Filter.setMinimumSize(new java.awt.Dimension(150, 19));
      Filter.setName("Filter"); // NOI18N
      Filter.setPreferredSize(new java.awt.Dimension(150, 19));
      Filter.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            FilterActionPerformed(evt);
         }
      });
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 2;
      // Rows jump from 1 to 7, 14 and 16 to 18; GridBagLayout gives empty rows no height, so the
      // gaps add no space and only the order of the numbers matters.
      gridBagConstraints1.gridy = 7;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Filter, gridBagConstraints1);

      jLabel10.setText("Max result:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 7;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel10, gridBagConstraints1);

      Max_result.setMaximumSize(null);
      Max_result.setMinimumSize(new java.awt.Dimension(150, 19));
      Max_result.setName("Max_result"); // NOI18N
      Max_result.setPreferredSize(new java.awt.Dimension(150, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 7;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Max_result, gridBagConstraints1);

      jLabel19.setText("Detail children:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 14;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 20, 1, 1);
      jPanel1.add(jLabel19, gridBagConstraints1);

      Detail_children.setMaximumSize(null);
      Detail_children.setMinimumSize(new java.awt.Dimension(150, 19));
      Detail_children.setName("Detail_children"); // NOI18N
      Detail_children.setPreferredSize(new java.awt.Dimension(150, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 14;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Detail_children, gridBagConstraints1);

      jLabel21.setText("Model:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 16;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel21, gridBagConstraints1);

      // Model, Bean and Table model are fixed at 400 pixels wide, wider than the 150 pixel fields
      // above, and their horizontal fill widens them further if the two-column span is wider.
      Model.setMaximumSize(new java.awt.Dimension(400, 19));
      Model.setMinimumSize(new java.awt.Dimension(400, 19));
      Model.setName("Model"); // NOI18N
      Model.setPreferredSize(new java.awt.Dimension(400, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 16;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Model, gridBagConstraints1);

      jLabel22.setText("Bean:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 17;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel22, gridBagConstraints1);

      Bean.setMaximumSize(new java.awt.Dimension(400, 19));
      Bean.setMinimumSize(new java.awt.Dimension(400, 19));
      Bean.setName("Bean"); // NOI18N
      Bean.setPreferredSize(new java.awt.Dimension(400, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 17;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Bean, gridBagConstraints1);

      jLabel23.setText("Table model:");
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 18;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel23, gridBagConstraints1);

      Table_model.setMaximumSize(new java.awt.Dimension(400, 19));
      Table_model.setMinimumSize(new java.awt.Dimension(400, 19));
      Table_model.setName("Table_model"); // NOI18N
      Table_model.setPreferredSize(new java.awt.Dimension(400, 19));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 18;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(Table_model, gridBagConstraints1);

      // Added with default constraints, whose fill is NONE, so the panel keeps its 650 by 400
      // preferred size instead of stretching.
      getContentPane().add(jPanel1, new java.awt.GridBagConstraints());

      pack();
   }//GEN-END:initComponents

    private void btnGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGravarActionPerformed
        // The flag is set before dispose so that it already reads true once the window is gone.
        this.setMrOk(true);
        dispose();
    }//GEN-LAST:event_btnGravarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Leaves mrOk untouched; with its default false, isMrOk then reports a cancel.
        dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Does nothing; the checkbox state is read only when getDetail builds its result.
     */
    private void FilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_FilterActionPerformed
    }//GEN-LAST:event_FilterActionPerformed
    
    public void setDetail(Detail detail) {
        // Requires a non-null detail, since each getter is called on it directly; every component
        // is overwritten, so values from an earlier record do not survive.
        Name.setText(detail.getName());
        Form_name.setText(detail.getForm_name());
        Filter.setSelected(detail.isFilter());
        // Max result is the only property converted to text; the others are assigned just as the
        // getters return them.
        Max_result.setText(IntegerConvert.parseString(detail.getMax_result()));
        Detail_children.setText(detail.getDetail_children());
        Model.setText(detail.getModel());
        Bean.setText(detail.getBean());
        Table_model.setText(detail.getTable_model());
    }

    public Detail getDetail() {
        // Each call returns a new Detail filled from the components' current contents, so later
        // edits show up in the next call and earlier results are not changed.
        Detail retorno = new Detail();
        retorno.setName(Name.getText());
        retorno.setForm_name(Form_name.getText());
        retorno.setFilter(Filter.isSelected());
        // Max result is typed as free text and converted back through IntegerConvert.parseInt; the
        // other text values are stored exactly as typed, including blanks and surrounding spaces.
        retorno.setMax_result(IntegerConvert.parseInt(Max_result.getText()));
        retorno.setDetail_children(Detail_children.getText());
        retorno.setModel(Model.getText());
        retorno.setBean(Bean.getText());
        retorno.setTable_model(Table_model.getText());
        return retorno;
    }

    /**
     * @return the sucess
     */
    public boolean isMrOk() {
        // Reads true after Gravar was pressed or setMrOk(true) was called, and false otherwise.
        return mrOk;
    }

    /**
     * @param sucess the sucess to set
     */
    public void setMrOk(boolean sucess) {
        this.mrOk = sucess;
    }

}
