/*
 * Edits one Form record in a modal Swing dialog: its name, title and model text, three focus-field
 * choices, search and print settings, and two child lists of FormField and Detail entries shown in
 * tables. mStatus holds the dialog's mode: browse, insert or edit. novo and alterar enter the
 * editing modes, while gravar, cancelar and pesquisar return to browse, and HabilitarToolBar
 * resets the enabled state of toolbar buttons, menu items and child-table buttons after each
 * switch. LerArquivo loads records through the Form(path, file) constructor, and gravar writes
 * them back as XStream XML to a file picked in a FileDialog. Child rows are added, replaced or
 * removed directly in entidade's lists through the frmFormField and frmDetail dialogs, and the
 * tables are then emptied and rebuilt from those lists, so a selected row's position is used as
 * the list index.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.iface.IViewConstants;
import br.com.calraren.myMVP.model.Detail;
import br.com.calraren.myMVP.model.Form;
import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.util.PrintReport;

import com.thoughtworks.xstream.XStream;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;

public class frmForm extends JDialog {

    /**
     * Holds one of the MODO_STATUS_* values. It starts as browse and is read by
     * HabilitarToolBar, statusFormField and statusDetail to decide which controls are enabled.
     */
    private int mStatus = MODO_STATUS_BROWSE;  // status do cadastro
    /**
     * Mode codes compared against mStatus: 0 while a new record is being typed (insert), 1 while
     * an opened record is changed (edit), 2 while a record is only shown (browse). Only their
     * being distinct matters, since they are private and used only for comparisons inside this
     * dialog.
     */
    private static int MODO_STATUS_INCLUSAO = 0;
    private static int MODO_STATUS_EDICAO = 1;
    private static int MODO_STATUS_BROWSE = 2;
    /**
     * Directory of the file last opened or saved, exactly as FileDialog returned it; limparCampos
     * resets it to an empty string. gravar and cancelar join it to a file name by plain string
     * concatenation, and gravar also opens its save dialog in it.
     */
    private String Path = "";
    /**
     * Form currently on screen. It stays null until novo or pesquisar sets it, which is why
     * imprimir checks for null. The child-row buttons change its fields and details lists in
     * place, so those changes exist before gravar runs and, in edit mode, are only undone when
     * cancelar rereads the file.
     */
    private Form entidade;

    /** Creates new form frmForm */
    public frmForm(java.awt.Frame parent, boolean modal) {
        // The order matters: initComponents must build every widget first, limparCampos then
        // removes the four placeholder rows each table model starts with, and HabilitarToolBar
        // finally replaces the enabled flags set in initComponents with those of browse mode.
        super(parent, modal);
        initComponents();
        limparCampos();
        mStatus = MODO_STATUS_BROWSE;
        HabilitarCampos(false);
        HabilitarToolBar();
    }
    private PopupMenu popupMenu1;
    private JButton btnCancelar;
    private JButton btnEditar;
    private JButton btnEditarDetail;
    private JButton btnEditarFormField;
    private JButton btnExcluirDetail;
    private JButton btnExcluirFormField;
    private JButton btnFechar;
    private JButton btnGravar;
    private JButton btnImprimir;
    private JButton btnLocalizar;
    private JButton btnNovo;
    private JButton btnNovoDetail;
    private JButton btnNovoFormField;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
    private JMenu mnuArquivo;
    private JMenuItem mnuCancelar;
    private JMenuItem mnuEditar;
    private JMenuItem mnuFechar;
    private JMenuItem mnuGravar;
    private JMenuItem mnuImprimir;
    private JMenuItem mnuLocalizar;
    private JMenuItem mnuNovo;
    private JMenu mnuRegistro;
    private JMenuBar JMenuPrincipal;
    /**
     * Data-entry widgets that mirror Form properties: LerArquivo copies the properties into them,
     * gravar copies them back, and HabilitarCampos enables or disables them as a group.
     */
    private JTextField Name;
    private JTextField Title;
    private JComboBox Field_focus_new;
    private JComboBox Field_focus_edit;
    private JComboBox Field_focus_search;
    private JTextField Model;
    private JTextField Table_model_search;
    private JTextField Table_bean_search;
    private JComboBox Print_jasper_type;
    private JTextField Print_jasper_name;
    private JTable tblDetail;
    private JTable tblFormField;

    /**
     * Builds the dialog: a header panel with Name, Title and Model, a tabbed pane with the Field,
     * Detail and Options tabs, a toolbar and a menu bar. Every listener registered here only
     * forwards to a handler method, and the enabled flags set here are overwritten by
     * HabilitarToolBar as soon as the constructor continues.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        this.popupMenu1 = new java.awt.PopupMenu();
        this.jPanel1 = new javax.swing.JPanel();
        this.jLabel1 = new javax.swing.JLabel();
        this.jLabel2 = new javax.swing.JLabel();
        this.jLabel3 = new javax.swing.JLabel();
        this.Name = new javax.swing.JTextField();
        this.Title = new javax.swing.JTextField();
        this.Model = new javax.swing.JTextField();
        this.jTabbedPane1 = new javax.swing.JTabbedPane();
        this.jPanel2 = new javax.swing.JPanel();
        this.btnNovoFormField = new javax.swing.JButton();
        this.btnEditarFormField = new javax.swing.JButton();
        this.btnExcluirFormField = new javax.swing.JButton();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.tblFormField = new javax.swing.JTable();
        this.jPanel7 = new javax.swing.JPanel();
        this.btnNovoDetail = new javax.swing.JButton();
        this.btnEditarDetail = new javax.swing.JButton();
        this.btnExcluirDetail = new javax.swing.JButton();
        this.jScrollPane2 = new javax.swing.JScrollPane();
        this.tblDetail = new javax.swing.JTable();
        this.jPanel3 = new javax.swing.JPanel();
        this.jPanel4 = new javax.swing.JPanel();
        this.jLabel4 = new javax.swing.JLabel();
        this.Field_focus_new = new javax.swing.JComboBox<>();
        this.jLabel5 = new javax.swing.JLabel();
        this.Field_focus_edit = new javax.swing.JComboBox<>();
        this.jLabel6 = new javax.swing.JLabel();
        this.Field_focus_search = new javax.swing.JComboBox<>();
        this.jPanel5 = new javax.swing.JPanel();
        this.jLabel7 = new javax.swing.JLabel();
        this.jLabel8 = new javax.swing.JLabel();
        this.Table_model_search = new javax.swing.JTextField();
        this.Table_bean_search = new javax.swing.JTextField();
        this.jPanel6 = new javax.swing.JPanel();
        this.jLabel9 = new javax.swing.JLabel();
        this.jLabel10 = new javax.swing.JLabel();
        this.Print_jasper_name = new javax.swing.JTextField();
        this.Print_jasper_type = new javax.swing.JComboBox<>();
        this.jToolBar1 = new javax.swing.JToolBar();
        this.btnNovo = new javax.swing.JButton();
        this.btnEditar = new javax.swing.JButton();
        this.btnGravar = new javax.swing.JButton();
        this.btnCancelar = new javax.swing.JButton();
        this.btnLocalizar = new javax.swing.JButton();
        this.btnImprimir = new javax.swing.JButton();
        this.btnFechar = new javax.swing.JButton();
        this.JMenuPrincipal = new javax.swing.JMenuBar();
        this.mnuArquivo = new javax.swing.JMenu();
        this.mnuImprimir = new javax.swing.JMenuItem();
        this.jSeparator1 = new javax.swing.JSeparator();
        this.mnuFechar = new javax.swing.JMenuItem();
        this.mnuRegistro = new javax.swing.JMenu();
        this.mnuNovo = new javax.swing.JMenuItem();
        this.mnuEditar = new javax.swing.JMenuItem();
        this.mnuLocalizar = new javax.swing.JMenuItem();
        this.jSeparator2 = new javax.swing.JSeparator();
        this.mnuGravar = new javax.swing.JMenuItem();
        this.mnuCancelar = new javax.swing.JMenuItem();

        this.popupMenu1.setLabel("PopupMenu");

        // Closing disposes the dialog instead of only hiding it; disposal fires windowClosed,
        // which the standalone main uses to end the JVM.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setMinimumSize(new java.awt.Dimension(600, 400));
        this.getContentPane().setLayout(new java.awt.GridBagLayout());

        this.jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        this.jPanel1.setMinimumSize(new java.awt.Dimension(500, 100));
        this.jPanel1.setPreferredSize(new java.awt.Dimension(500, 100));
        this.jPanel1.setRequestFocusEnabled(false);
        this.jPanel1.setLayout(new java.awt.GridBagLayout());

        this.jLabel1.setText("Name: ");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.jLabel1, gridBagConstraints);

        this.jLabel2.setText("Title:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.jLabel2, gridBagConstraints);

        this.jLabel3.setText("Model: ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.jLabel3, gridBagConstraints);

        // A black disabled text colour keeps the values readable while HabilitarCampos(false)
        // disables these fields in browse mode, instead of the greyed look-and-feel default.
        this.Name.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.Name.setMinimumSize(new java.awt.Dimension(520, 19));
        this.Name.setName("Name");
        this.Name.setPreferredSize(new java.awt.Dimension(520, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.Name, gridBagConstraints);

        this.Title.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.Title.setMinimumSize(new java.awt.Dimension(300, 20));
        this.Title.setName("Title");
        this.Title.setPreferredSize(new java.awt.Dimension(300, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.Title, gridBagConstraints);

        this.Model.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        this.Model.setMinimumSize(new java.awt.Dimension(520, 19));
        this.Model.setName("Model");
        this.Model.setPreferredSize(new java.awt.Dimension(520, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel1.add(this.Model, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        this.getContentPane().add(this.jPanel1, gridBagConstraints);

        this.jTabbedPane1.setMinimumSize(new java.awt.Dimension(150, 200));
        this.jTabbedPane1.setPreferredSize(new java.awt.Dimension(150, 200));

        this.jPanel2.setMaximumSize(new java.awt.Dimension(500, 100));
        this.jPanel2.setMinimumSize(new java.awt.Dimension(500, 100));
        this.jPanel2.setPreferredSize(new java.awt.Dimension(500, 100));
        this.jPanel2.setLayout(new java.awt.GridBagLayout());

        this.btnNovoFormField.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f2.gif"))); // NOI18N
        this.btnNovoFormField.setText("Novo");
        this.btnNovoFormField.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnNovoFormField.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnNovoFormField.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnNovoFormField.setName("btnNovoFormField");
        this.btnNovoFormField.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnNovoFormField.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnNovoFormFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel2.add(this.btnNovoFormField, gridBagConstraints);

        this.btnEditarFormField.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f4.gif"))); // NOI18N
        this.btnEditarFormField.setText("Editar");
        this.btnEditarFormField.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnEditarFormField.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnEditarFormField.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnEditarFormField.setName("btnEditarFormField");
        this.btnEditarFormField.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnEditarFormField.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnEditarFormFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel2.add(this.btnEditarFormField, gridBagConstraints);

        this.btnExcluirFormField.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f5.gif"))); // NOI18N
        this.btnExcluirFormField.setText("Excluir");
        this.btnExcluirFormField.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnExcluirFormField.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnExcluirFormField.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnExcluirFormField.setName("btnExcluirFormField");
        this.btnExcluirFormField.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnExcluirFormField.addActionListener(this::btnExcluirFormFieldActionPerformed);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel2.add(this.btnExcluirFormField, gridBagConstraints);

        this.jScrollPane1.setMinimumSize(new java.awt.Dimension(570, 140));
        this.jScrollPane1.setPreferredSize(new java.awt.Dimension(570, 140));

        // Eight columns whose order must match the setValueAt column indices in getListaFormField,
        // from 0 Name to 7 Component. The four all-null rows are only placeholders; the
        // constructor's limparCampos removes them before anything is shown.
        this.tblFormField.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}}, new String[]{"Name", "DataType", "FieldType", "Size", "Decimal", "Clear", "Show Search", "Component"}) {

            // Columns 5 and 6 report Boolean, so the JTable draws them with its check-box renderer
            // and the Boolean values written in getListaFormField appear as ticks.
            Class[] types = new Class[]{java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Object.class};
            // No cell is editable in place: every change to a field goes through frmFormField,
            // which keeps this table a read-only view of entidade's fields list.
            boolean[] canEdit = new boolean[]{false, false, false, false, false, false, false, false};

            @Override
            public Class getColumnClass(int columnIndex) {
                return this.types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return this.canEdit[columnIndex];
            }
        });
        this.tblFormField.setMaximumSize(new java.awt.Dimension(600, 64));
        this.tblFormField.setMinimumSize(new java.awt.Dimension(500, 114));
        this.tblFormField.setName("tblFormField");
        this.tblFormField.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                frmForm.this.tblFormFieldMouseClicked(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.tblFormField);
        // Mapping F2 and F8 to the action key none removes the table's own bindings for these
        // keys, so while the table has focus they are not consumed and can still reach the Novo
        // (F2) and Abrir (F8) menu accelerators.
        this.tblFormField.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke("F2"), "none");
        this.tblFormField.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke("F8"), "none");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        this.jPanel2.add(this.jScrollPane1, gridBagConstraints);

        this.jTabbedPane1.addTab("Field", this.jPanel2);

        this.jPanel7.setLayout(new java.awt.GridBagLayout());

        this.btnNovoDetail.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f2.gif"))); // NOI18N
        this.btnNovoDetail.setText("Novo");
        this.btnNovoDetail.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnNovoDetail.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnNovoDetail.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnNovoDetail.setName("btnNovoFormField");
        this.btnNovoDetail.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnNovoDetail.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnNovoDetailActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel7.add(this.btnNovoDetail, gridBagConstraints);

        this.btnEditarDetail.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f4.gif"))); // NOI18N
        this.btnEditarDetail.setText("Editar");
        this.btnEditarDetail.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnEditarDetail.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnEditarDetail.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnEditarDetail.setName("btnEditarFormField");
        this.btnEditarDetail.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnEditarDetail.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnEditarDetailActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel7.add(this.btnEditarDetail, gridBagConstraints);

        this.btnExcluirDetail.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f5.gif"))); // NOI18N
        this.btnExcluirDetail.setText("Excluir");
        this.btnExcluirDetail.setMargin(new java.awt.Insets(2, 2, 2, 2));
        this.btnExcluirDetail.setMaximumSize(new java.awt.Dimension(100, 25));
        this.btnExcluirDetail.setMinimumSize(new java.awt.Dimension(100, 25));
        this.btnExcluirDetail.setName("btnExcluirFormField");
        this.btnExcluirDetail.setPreferredSize(new java.awt.Dimension(100, 25));
        this.btnExcluirDetail.addActionListener(this::btnExcluirDetailActionPerformed);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel7.add(this.btnExcluirDetail, gridBagConstraints);

        this.jScrollPane2.setMinimumSize(new java.awt.Dimension(570, 140));
        this.jScrollPane2.setPreferredSize(new java.awt.Dimension(570, 140));

        // Two columns, filled by getListaDetail from each Detail's name and form name; like the
        // Field table it starts with four placeholder rows and allows no in-place editing.
        this.tblDetail.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null}, {null, null}, {null, null}, {null, null}}, new String[]{"Name", "Form"}) {

            boolean[] canEdit = new boolean[]{false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return this.canEdit[columnIndex];
            }
        });
        this.tblDetail.setMaximumSize(new java.awt.Dimension(600, 64));
        this.tblDetail.setMinimumSize(new java.awt.Dimension(500, 114));
        this.tblDetail.setName("tblFormField");
        this.tblDetail.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                frmForm.this.tblDetailMouseClicked(evt);
            }
        });
        this.jScrollPane2.setViewportView(this.tblDetail);
        this.tblDetail.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke("F2"), "none");
        this.tblDetail.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke("F8"), "none");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        this.jPanel7.add(this.jScrollPane2, gridBagConstraints);

        this.jTabbedPane1.addTab("Detail", this.jPanel7);

        this.jPanel3.setMinimumSize(new java.awt.Dimension(100, 200));
        this.jPanel3.setPreferredSize(new java.awt.Dimension(100, 200));
        this.jPanel3.setLayout(new java.awt.GridBagLayout());

        this.jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Focus Field"));
        this.jPanel4.setToolTipText("");
        this.jPanel4.setMinimumSize(new java.awt.Dimension(550, 50));
        this.jPanel4.setPreferredSize(new java.awt.Dimension(550, 50));
        this.jPanel4.setLayout(new java.awt.GridBagLayout());

        this.jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.jLabel4.setText("New: ");
        this.jLabel4.setMaximumSize(new java.awt.Dimension(50, 19));
        this.jLabel4.setMinimumSize(new java.awt.Dimension(50, 19));
        this.jLabel4.setPreferredSize(new java.awt.Dimension(50, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel4.add(this.jLabel4, gridBagConstraints);

        // The focus combos start empty; setListaFocus replaces their model with the current field
        // names each time getListaFormField runs.
        this.Field_focus_new.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{}));
        this.Field_focus_new.setMinimumSize(new java.awt.Dimension(105, 19));
        this.Field_focus_new.setName("Field_focus_new");
        this.Field_focus_new.setPreferredSize(new java.awt.Dimension(100, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel4.add(this.Field_focus_new, gridBagConstraints);

        this.jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.jLabel5.setText("Edit: ");
        this.jLabel5.setMaximumSize(new java.awt.Dimension(50, 19));
        this.jLabel5.setMinimumSize(new java.awt.Dimension(50, 19));
        this.jLabel5.setPreferredSize(new java.awt.Dimension(50, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 20, 1, 1);
        this.jPanel4.add(this.jLabel5, gridBagConstraints);

        this.Field_focus_edit.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{}));
        this.Field_focus_edit.setMinimumSize(new java.awt.Dimension(105, 19));
        this.Field_focus_edit.setName("Field_focus_edit");
        this.Field_focus_edit.setPreferredSize(new java.awt.Dimension(100, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel4.add(this.Field_focus_edit, gridBagConstraints);

        this.jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.jLabel6.setText("Search: ");
        this.jLabel6.setMaximumSize(new java.awt.Dimension(50, 19));
        this.jLabel6.setMinimumSize(new java.awt.Dimension(50, 19));
        this.jLabel6.setPreferredSize(new java.awt.Dimension(50, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 20, 1, 1);
        this.jPanel4.add(this.jLabel6, gridBagConstraints);

        this.Field_focus_search.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{}));
        this.Field_focus_search.setMinimumSize(new java.awt.Dimension(105, 19));
        this.Field_focus_search.setName("Field_focus_search");
        this.Field_focus_search.setPreferredSize(new java.awt.Dimension(100, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel4.add(this.Field_focus_search, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        this.jPanel3.add(this.jPanel4, gridBagConstraints);

        this.jPanel4.getAccessibleContext().setAccessibleName(null);
        this.jPanel4.getAccessibleContext().setAccessibleDescription(null);

        this.jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("Search"));
        this.jPanel5.setMinimumSize(new java.awt.Dimension(275, 100));
        this.jPanel5.setPreferredSize(new java.awt.Dimension(275, 100));
        this.jPanel5.setLayout(new java.awt.GridBagLayout());

        this.jLabel7.setText("TableModel: ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel5.add(this.jLabel7, gridBagConstraints);

        this.jLabel8.setText("Bean: ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel5.add(this.jLabel8, gridBagConstraints);

        this.Table_model_search.setMinimumSize(new java.awt.Dimension(180, 19));
        this.Table_model_search.setName("Table_model_search");
        this.Table_model_search.setPreferredSize(new java.awt.Dimension(180, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel5.add(this.Table_model_search, gridBagConstraints);

        this.Table_bean_search.setMinimumSize(new java.awt.Dimension(180, 19));
        this.Table_bean_search.setName("Table_bean_search");
        this.Table_bean_search.setPreferredSize(new java.awt.Dimension(180, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel5.add(this.Table_bean_search, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        this.jPanel3.add(this.jPanel5, gridBagConstraints);

        this.jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("Print"));
        this.jPanel6.setMinimumSize(new java.awt.Dimension(275, 100));
        this.jPanel6.setPreferredSize(new java.awt.Dimension(275, 100));
        this.jPanel6.setLayout(new java.awt.GridBagLayout());

        this.jLabel9.setText("Type: ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel6.add(this.jLabel9, gridBagConstraints);

        this.jLabel10.setText("Name: ");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel6.add(this.jLabel10, gridBagConstraints);

        this.Print_jasper_name.setMinimumSize(new java.awt.Dimension(200, 19));
        this.Print_jasper_name.setName("Print_jasper_name");
        this.Print_jasper_name.setPreferredSize(new java.awt.Dimension(200, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel6.add(this.Print_jasper_name, gridBagConstraints);

        // gravar stores the selected position, not the text, and LerArquivo restores it with
        // setSelectedIndex: 0 is the blank entry, 1 Form Dialog, 2 Report, and -1 means nothing
        // chosen, as left by limparCampos. A stored value outside -1..2 makes setSelectedIndex
        // throw IllegalArgumentException.
        this.Print_jasper_type.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"", "Form Dialog", "Report"}));
        this.Print_jasper_type.setMinimumSize(new java.awt.Dimension(200, 19));
        this.Print_jasper_type.setName("Print_jasper_type");
        this.Print_jasper_type.setPreferredSize(new java.awt.Dimension(200, 19));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        this.jPanel6.add(this.Print_jasper_type, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        this.jPanel3.add(this.jPanel6, gridBagConstraints);

        this.jTabbedPane1.addTab("Options", this.jPanel3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        this.getContentPane().add(this.jTabbedPane1, gridBagConstraints);

        this.jToolBar1.setFloatable(false);
        // Style 0 is Font.PLAIN; every toolbar button below uses the same 11-point Dialog font.
        this.jToolBar1.setFont(new java.awt.Font("Dialog", 0, 11));
        this.jToolBar1.setMaximumSize(new java.awt.Dimension(500, 35));
        this.jToolBar1.setMinimumSize(new java.awt.Dimension(500, 35));

        this.btnNovo.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnNovo.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f2.gif"))); // NOI18N
        this.btnNovo.setText("Novo");
        this.btnNovo.setToolTipText("Prepara o formul\u00e1rio para receber um novo registro.");
        this.btnNovo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnNovo.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnNovo.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnNovo.setIconTextGap(5);
        this.btnNovo.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnNovo.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnNovo.setName("btnNovo");
        this.btnNovo.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnNovo.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnNovoActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnNovo);

        this.btnEditar.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnEditar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f4.gif"))); // NOI18N
        this.btnEditar.setText("Editar");
        this.btnEditar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnEditar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnEditar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnEditar.setIconTextGap(5);
        this.btnEditar.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnEditar.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnEditar.setName("btnEditar");
        this.btnEditar.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnEditar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnEditarActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnEditar);

        this.btnGravar.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnGravar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f6.gif"))); // NOI18N
        this.btnGravar.setText("Gravar");
        this.btnGravar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnGravar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnGravar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnGravar.setIconTextGap(5);
        this.btnGravar.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnGravar.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnGravar.setName("btnGravar");
        this.btnGravar.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnGravar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnGravarActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnGravar);

        this.btnCancelar.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnCancelar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f7.gif"))); // NOI18N
        this.btnCancelar.setText("Cancelar");
        this.btnCancelar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnCancelar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnCancelar.setIconTextGap(5);
        this.btnCancelar.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnCancelar.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnCancelar.setName("btnCancelar");
        this.btnCancelar.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnCancelar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnCancelarActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnCancelar);

        this.btnLocalizar.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnLocalizar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f8.gif"))); // NOI18N
        this.btnLocalizar.setText("Localizar");
        this.btnLocalizar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnLocalizar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnLocalizar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnLocalizar.setIconTextGap(5);
        this.btnLocalizar.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnLocalizar.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnLocalizar.setName("btnLocalizar");
        this.btnLocalizar.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnLocalizar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnLocalizarActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnLocalizar);

        this.btnImprimir.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnImprimir.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f9.gif"))); // NOI18N
        this.btnImprimir.setText("Imprimir");
        this.btnImprimir.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnImprimir.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnImprimir.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnImprimir.setIconTextGap(5);
        this.btnImprimir.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnImprimir.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnImprimir.setName("btnImprimir");
        this.btnImprimir.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnImprimir.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnImprimirActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnImprimir);

        this.btnFechar.setFont(new java.awt.Font("Dialog", 0, 11));
        this.btnFechar.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/btm_f3.gif"))); // NOI18N
        this.btnFechar.setText(" Fechar");
        this.btnFechar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        this.btnFechar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.btnFechar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        this.btnFechar.setIconTextGap(5);
        this.btnFechar.setMaximumSize(new java.awt.Dimension(85, 30));
        this.btnFechar.setMinimumSize(new java.awt.Dimension(85, 30));
        this.btnFechar.setName("btnFechar");
        this.btnFechar.setPreferredSize(new java.awt.Dimension(85, 30));
        this.btnFechar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frmForm.this.btnFecharActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.btnFechar);

        this.getContentPane().add(this.jToolBar1, new java.awt.GridBagConstraints());

        this.JMenuPrincipal.setMaximumSize(new java.awt.Dimension(500, 500));

        this.mnuArquivo.setText("Arquivo");
        this.mnuArquivo.setName("mnuArquivo");

        // Menu accelerators: F9 Imprimir, F3 Fechar, F2 Novo, F4 Editar, F8 Abrir, F6 Gravar and
        // F7 Cancelar. An accelerator only fires while its item is enabled, so the menu toggles in
        // HabilitarToolBar also govern these function keys.
        this.mnuImprimir.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        this.mnuImprimir.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuImprimir.setText("Imprimir");
        this.mnuImprimir.setName("mnuImprimir");
        this.mnuArquivo.add(this.mnuImprimir);

        this.mnuArquivo.add(this.jSeparator1);

        this.mnuFechar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        this.mnuFechar.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuFechar.setText("Fechar");
        this.mnuFechar.setName("mnuFechar");
        this.mnuArquivo.add(this.mnuFechar);

        this.JMenuPrincipal.add(this.mnuArquivo);

        this.mnuRegistro.setText("Registro");
        this.mnuRegistro.setName("mnuRegistro");

        this.mnuNovo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, 0));
        this.mnuNovo.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuNovo.setText("Novo");
        this.mnuNovo.setName("mnuNovo");
        this.mnuRegistro.add(this.mnuNovo);

        this.mnuEditar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, 0));
        this.mnuEditar.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuEditar.setText("Editar");
        // Editar, Gravar and Cancelar start disabled here, but the constructor's HabilitarToolBar
        // call sets every menu item again for browse mode.
        this.mnuEditar.setEnabled(false);
        this.mnuEditar.setName("mnuEditar");
        this.mnuRegistro.add(this.mnuEditar);

        this.mnuLocalizar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, 0));
        this.mnuLocalizar.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuLocalizar.setText("Abrir");
        this.mnuLocalizar.setName("mnuLocalizar");
        this.mnuRegistro.add(this.mnuLocalizar);

        this.mnuRegistro.add(this.jSeparator2);

        this.mnuGravar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, 0));
        this.mnuGravar.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuGravar.setText("Gravar");
        this.mnuGravar.setEnabled(false);
        this.mnuGravar.setName("mnuGravar");
        this.mnuRegistro.add(this.mnuGravar);

        this.mnuCancelar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        this.mnuCancelar.setFont(new java.awt.Font("Dialog", 0, 12));
        this.mnuCancelar.setText("Cancelar");
        this.mnuCancelar.setEnabled(false);
        this.mnuCancelar.setName("mnuCancelar");
        this.mnuRegistro.add(this.mnuCancelar);

        this.JMenuPrincipal.add(this.mnuRegistro);

        this.setJMenuBar(this.JMenuPrincipal);

        // Each menu item reuses the matching toolbar handler, so menu and toolbar run the same
        // code and HabilitarToolBar keeps their enabled states in step.
        this.mnuImprimir.addActionListener(this::btnImprimirActionPerformed);
        this.mnuFechar.addActionListener(this::btnFecharActionPerformed);
        this.mnuNovo.addActionListener(this::btnNovoActionPerformed);
        this.mnuEditar.addActionListener(this::btnEditarActionPerformed);
        this.mnuLocalizar.addActionListener(this::btnLocalizarActionPerformed);
        this.mnuGravar.addActionListener(this::btnGravarActionPerformed);
        this.mnuCancelar.addActionListener(this::btnCancelarActionPerformed);

        // pack sizes the dialog from the preferred and minimum sizes set above.
        this.pack();
    }//GEN-END:initComponents

    /**
     * The seven toolbar handlers only delegate; the mode logic lives in novo, alterar, gravar,
     * cancelar, pesquisar, imprimir and fechar.
     */
    private void btnNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNovoActionPerformed
        novo();
    }//GEN-LAST:event_btnNovoActionPerformed

    private void btnEditarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditarActionPerformed
        alterar();
    }//GEN-LAST:event_btnEditarActionPerformed

    private void btnGravarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGravarActionPerformed
        gravar();
    }//GEN-LAST:event_btnGravarActionPerformed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnLocalizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnLocalizarActionPerformed
        pesquisar();
    }//GEN-LAST:event_btnLocalizarActionPerformed

    private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        imprimir();
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnFecharActionPerformed
        fechar();
    }//GEN-LAST:event_btnFecharActionPerformed

    /**
     * Adds a field to entidade through a modal frmFormField dialog. It relies on entidade being
     * set, which holds because this button is only enabled in insert and edit mode, reached after
     * novo, LerArquivo or gravar have assigned it.
     */
    private void btnNovoFormFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNovoFormFieldActionPerformed
        frmFormField fDtl = new frmFormField(this);
        Dimension dlgSize = fDtl.getPreferredSize();
        // Centres the child within an 800 by 600 area at the screen origin: a preferred size of
        // 400 by 300 gives the location (200, 150). The size is read before pack, and pack
        // afterwards only resizes, keeping this location.
        fDtl.setLocation((800 - dlgSize.width) / 2, (600 - dlgSize.height) / 2);
        fDtl.setModal(true);
        fDtl.pack();
        // setVisible blocks here until the modal child is closed, so isMrOk and getFormField are
        // read only after the user has finished with it.
        fDtl.setVisible(true);
        if (fDtl.isMrOk()) {
            this.entidade.getFields().add(fDtl.getFormField());
            // getListaFormField only appends rows, so the table is emptied first; the rebuild also
            // refreshes the three focus combos so the new field name can be chosen there.
            this.limparFormField();
            this.getListaFormField();
        }
    }//GEN-LAST:event_btnNovoFormFieldActionPerformed

    private void btnEditarFormFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditarFormFieldActionPerformed
        // getSelectedRow is -1 with nothing selected. The table has no row sorter, so the view row
        // equals the FormField's position in entidade's list.
        if (this.tblFormField.getSelectedRow() >= 0) {
            frmFormField fDtl = new frmFormField(this);
            Dimension dlgSize = fDtl.getPreferredSize();
            fDtl.setLocation((800 - dlgSize.width) / 2, (600 - dlgSize.height) / 2);
            fDtl.setModal(true);
            // The child receives the stored FormField object itself; on OK the object it returns
            // is written back at the position read again from the selection.
            fDtl.setFormField(this.entidade.getFields().get(this.tblFormField.getSelectedRow()));
            fDtl.pack();
            fDtl.setVisible(true);
            if (fDtl.isMrOk()) {
                this.entidade.getFields().set(this.tblFormField.getSelectedRow(), fDtl.getFormField());
                this.limparFormField();
                this.getListaFormField();
            }
        }
    }//GEN-LAST:event_btnEditarFormFieldActionPerformed

    private void btnExcluirFormFieldActionPerformed(ActionEvent evt) {
        if (this.tblFormField.getSelectedRow() >= 0) {
            // A primitive int index removes the element at that position, the same position the
            // row had in the table.
            this.entidade.getFields().remove(this.tblFormField.getSelectedRow());
            this.limparFormField();
            this.getListaFormField();
            // Rebuilding the table drops the selection, so statusFormField turns Editar and
            // Excluir off again while leaving Novo as the mode requires.
            this.statusFormField();
        }
    }

    /**
     * Editar and Excluir copy Novo's state once a row is selected, so they can only become enabled
     * in insert or edit mode; in browse mode Novo is off and clicking a row enables nothing.
     */
    private void tblFormFieldMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tblFormFieldMouseClicked
        this.btnExcluirFormField.setEnabled(false);
        this.btnEditarFormField.setEnabled(false);
        if (this.tblFormField.getSelectedRow() >= 0) {
            this.btnExcluirFormField.setEnabled(this.btnNovoFormField.isEnabled());
            this.btnEditarFormField.setEnabled(this.btnNovoFormField.isEnabled());
        }
    }//GEN-LAST:event_tblFormFieldMouseClicked

    /**
     * Same flow as the Field tab's Novo, with frmDetail and entidade's details list.
     */
    private void btnNovoDetailActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNovoDetailActionPerformed
        frmDetail fDtl = new frmDetail(this);
        Dimension dlgSize = fDtl.getPreferredSize();
        fDtl.setLocation((800 - dlgSize.width) / 2, (600 - dlgSize.height) / 2);
        fDtl.setModal(true);
        fDtl.pack();
        fDtl.setVisible(true);
        if (fDtl.isMrOk()) {
            this.entidade.getDetails().add(fDtl.getDetail());
            // Details have no focus combos, so only the Detail table is emptied and refilled from
            // the list.
            this.limparDetail();
            this.getListaDetail();
        }
    }//GEN-LAST:event_btnNovoDetailActionPerformed

    private void btnEditarDetailActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditarDetailActionPerformed
        // As with fields, the selected row doubles as the position in entidade's details list,
        // since the table has no sorter.
        if (this.tblDetail.getSelectedRow() >= 0) {
            frmDetail fDtl = new frmDetail(this);
            Dimension dlgSize = fDtl.getPreferredSize();
            fDtl.setLocation((800 - dlgSize.width) / 2, (600 - dlgSize.height) / 2);
            fDtl.setModal(true);
            fDtl.setDetail(this.entidade.getDetails().get(this.tblDetail.getSelectedRow()));
            fDtl.pack();
            fDtl.setVisible(true);
            if (fDtl.isMrOk()) {
                this.entidade.getDetails().set(this.tblDetail.getSelectedRow(), fDtl.getDetail());
                this.limparDetail();
                this.getListaDetail();
            }
        }
    }//GEN-LAST:event_btnEditarDetailActionPerformed

    /**
     * Removes the selected Detail by position, rebuilds the table and lets statusDetail disable
     * Editar and Excluir, which no longer have a selection to act on.
     */
    private void btnExcluirDetailActionPerformed(ActionEvent evt) {
        if (this.tblDetail.getSelectedRow() >= 0) {
            this.entidade.getDetails().remove(this.tblDetail.getSelectedRow());
            this.limparDetail();
            this.getListaDetail();
            this.statusDetail();
        }
    }

    /**
     * Mirrors tblFormFieldMouseClicked for the Detail tab: Editar and Excluir follow Novo's state
     * when a row is selected.
     */
    private void tblDetailMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tblDetailMouseClicked
        this.btnExcluirDetail.setEnabled(false);
        this.btnEditarDetail.setEnabled(false);
        if (this.tblDetail.getSelectedRow() >= 0) {
            this.btnExcluirDetail.setEnabled(this.btnNovoDetail.isEnabled());
            this.btnEditarDetail.setEnabled(this.btnNovoDetail.isEnabled());
        }
    }//GEN-LAST:event_tblDetailMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: the dialog is built on the event dispatch thread and owned by a
        // hidden JFrame, and closing the window (Fechar or the title bar) ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                frmForm dialog = new frmForm(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosed(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Empties every data-entry widget, the stored directory and both tables, but leaves entidade
     * and mStatus alone; callers set those themselves. A selection index of -1 clears each combo
     * whatever its contents.
     */
    private void limparCampos() {
        this.Path = "";
        this.Name.setText("");
        this.Title.setText("");
        this.Field_focus_new.setSelectedIndex(-1);
        this.Field_focus_edit.setSelectedIndex(-1);
        this.Field_focus_search.setSelectedIndex(-1);
        this.Model.setText("");
        this.Table_model_search.setText("");
        this.Table_bean_search.setText("");
        this.Print_jasper_type.setSelectedIndex(-1);
        this.Print_jasper_name.setText("");

        limparFormField();
        limparDetail();
    }

    /**
     * Covers only the header and Options widgets; the child-table buttons are handled by
     * statusFormField and statusDetail, and HabilitarToolBar may disable Name again afterwards.
     */
    private void HabilitarCampos(boolean value) {
        this.Name.setEnabled(value);
        this.Title.setEnabled(value);
        this.Field_focus_new.setEnabled(value);
        this.Field_focus_edit.setEnabled(value);
        this.Field_focus_search.setEnabled(value);
        this.Model.setEnabled(value);
        this.Table_model_search.setEnabled(value);
        this.Table_bean_search.setEnabled(value);
        this.Print_jasper_type.setEnabled(value);
        this.Print_jasper_name.setEnabled(value);
    }

    /**
     * Applies mStatus to the seven toolbar buttons and their menu items, then to the child-table
     * buttons. During insert and edit only Gravar and Cancelar are enabled among them, so a change
     * has to be saved or cancelled before the user can open, print or close through the toolbar or
     * menu.
     */
    private void HabilitarToolBar() {
        if (this.mStatus == MODO_STATUS_INCLUSAO) {
            this.btnNovo.setEnabled(false);
            this.btnEditar.setEnabled(false);
            this.btnGravar.setEnabled(true);
            this.btnCancelar.setEnabled(true);
            this.btnLocalizar.setEnabled(false);
            this.btnImprimir.setEnabled(false);
            // Fechar is off in both editing modes; the title-bar close button is not affected and
            // still disposes the dialog.
            this.btnFechar.setEnabled(false);
            this.mnuNovo.setEnabled(false);
            this.mnuEditar.setEnabled(false);
            this.mnuGravar.setEnabled(true);
            this.mnuCancelar.setEnabled(true);
            this.mnuLocalizar.setEnabled(false);
            this.mnuImprimir.setEnabled(false);
            this.mnuFechar.setEnabled(false);
            // grabFocus puts the cursor in Name, the first value to fill for a new record.
            this.Name.grabFocus();
        } else if (this.mStatus == MODO_STATUS_EDICAO) {
            // Name is locked here after HabilitarCampos(true) enabled it, which is why alterar
            // calls this method second; the text in Name is also the file name cancelar rereads.
            this.Name.setEnabled(false);
            this.btnNovo.setEnabled(false);
            this.btnEditar.setEnabled(false);
            this.btnGravar.setEnabled(true);
            this.btnCancelar.setEnabled(true);
            this.btnLocalizar.setEnabled(false);
            this.btnImprimir.setEnabled(false);
            this.btnFechar.setEnabled(false);
            this.mnuNovo.setEnabled(false);
            this.mnuEditar.setEnabled(false);
            this.mnuGravar.setEnabled(true);
            this.mnuCancelar.setEnabled(true);
            this.mnuLocalizar.setEnabled(false);
            this.mnuImprimir.setEnabled(false);
            this.mnuFechar.setEnabled(false);
            this.Title.grabFocus();
        } else if (this.mStatus == MODO_STATUS_BROWSE) {
            // Editar is offered only when a record is loaded: right after the constructor Name is
            // empty, so it stays off; after pesquisar loads a form named, say, Cliente, it turns
            // on.
            this.btnEditar.setEnabled(!this.Name.getText().equals(""));
            this.mnuEditar.setEnabled(!this.Name.getText().equals(""));
            this.btnNovo.setEnabled(true);
            this.btnGravar.setEnabled(false);
            this.btnCancelar.setEnabled(false);
            this.btnLocalizar.setEnabled(true);
            this.btnImprimir.setEnabled(true);
            this.btnFechar.setEnabled(true);
            this.mnuNovo.setEnabled(true);
            this.mnuGravar.setEnabled(false);
            this.mnuCancelar.setEnabled(false);
            this.mnuLocalizar.setEnabled(true);
            this.mnuImprimir.setEnabled(true);
            this.mnuFechar.setEnabled(true);
        }
        // The child-table buttons are reset on every mode switch, which also clears any Editar or
        // Excluir that an earlier row click had enabled.
        this.statusFormField();
        this.statusDetail();
    }

    /**
     * Novo is enabled only in insert or edit mode; Editar and Excluir start off on every call and
     * are turned on by a later row click.
     */
    private void statusFormField() {
        if ((this.mStatus == MODO_STATUS_INCLUSAO) || (this.mStatus == MODO_STATUS_EDICAO)) {
            this.btnNovoFormField.setEnabled(true);
        } else {
            this.btnNovoFormField.setEnabled(false);
        }
        this.btnExcluirFormField.setEnabled(false);
        this.btnEditarFormField.setEnabled(false);
    }

    /**
     * Same rule as statusFormField, applied to the Detail tab's three buttons.
     */
    private void statusDetail() {
        if ((this.mStatus == MODO_STATUS_INCLUSAO) || (this.mStatus == MODO_STATUS_EDICAO)) {
            this.btnNovoDetail.setEnabled(true);
        } else {
            this.btnNovoDetail.setEnabled(false);
        }
        this.btnExcluirDetail.setEnabled(false);
        this.btnEditarDetail.setEnabled(false);
    }

    /**
     * Removes row 0 until the model is empty, leaving the column definitions and column classes
     * intact.
     */
    private void limparFormField() {
        DefaultTableModel dtm = (DefaultTableModel) this.tblFormField.getModel();
        for (; dtm.getRowCount() > 0;) {
            dtm.removeRow(0);
        }
    }

    private void limparDetail() {
        DefaultTableModel dtm = (DefaultTableModel) this.tblDetail.getModel();
        for (; dtm.getRowCount() > 0;) {
            dtm.removeRow(0);
        }
    }

    /**
     * Starts a new record. The mode is set first so HabilitarToolBar at the end sees insert; the
     * widgets are cleared before the new Form is created; then getListaFormField refills the Field
     * table and the focus combos from the new Form's fields.
     */
    private void novo() {
        this.mStatus = MODO_STATUS_INCLUSAO;
        this.limparCampos();
        this.entidade = new Form();
        this.getListaFormField();
        this.HabilitarCampos(true);
        this.HabilitarToolBar();
    }

    /**
     * Switches to edit mode without reloading anything: entidade and the widgets keep their
     * current values, HabilitarCampos enables the widgets and HabilitarToolBar then locks Name
     * again.
     */
    private void alterar() {
        this.mStatus = MODO_STATUS_EDICAO;
        this.HabilitarCampos(true);
        this.HabilitarToolBar();
    }

    /**
     * Opens a record from disk. Cancelling the file dialog, where getFile returns null, returns at
     * once and leaves mode, widgets and entidade unchanged; otherwise the form is read and shown
     * in browse mode.
     */
    private void pesquisar() {
        FileDialog fileDialog = new FileDialog(this, "Open...", FileDialog.LOAD);
        fileDialog.setVisible(true);
        if (fileDialog.getFile() == null) {
            return;
        } else {
            String fileName = fileDialog.getFile();
            // Path keeps the directory exactly as FileDialog reports it, for later saves and
            // cancels.
            this.Path = fileDialog.getDirectory();
            this.LerArquivo(this.Path, fileName);
        }
        this.mStatus = MODO_STATUS_BROWSE;
        this.HabilitarCampos(false);
        this.HabilitarToolBar();
    }

    /**
     * Asks before dropping unsaved edits. In insert mode the widgets are simply cleared; in edit
     * mode the record is reread from Path plus the text in Name, which also discards field and
     * detail rows already changed in entidade's lists.
     */
    private void cancelar() {
        Object[] opcoes = {IViewConstants.optionYes, IViewConstants.optionNo};
        int op = JOptionPane.showOptionDialog(this, "Deseja cancelar esta(s) modifica\u00e7\u00e3o(\u00f5es) ?", "MYInfoFincance", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
        // showOptionDialog returns the index of the chosen option, and YES_OPTION is 0, the index
        // of opcoes[0]; closing the question window returns CLOSED_OPTION (-1), and then nothing
        // changes.
        if (op == JOptionPane.YES_OPTION) {
            if (this.mStatus == MODO_STATUS_INCLUSAO) {
                this.limparCampos();
            } else {
                // Name holds the file name after a save, or the form's own name after LerArquivo;
                // either way that text is taken as the file to reread from Path.
                this.LerArquivo(this.Path, this.Name.getText());
            }
            this.mStatus = MODO_STATUS_BROWSE;
            this.HabilitarCampos(false);
            this.HabilitarToolBar();
        }

    }

    /**
     * Loads a Form through its (path, file) constructor and copies it into the widgets.
     * limparCampos must come first because the table fillers only append rows; it also blanks
     * Path, hence the reassignment right after.
     */
    private void LerArquivo(String path, String file) {
        this.entidade = new Form(path, file);
        this.limparCampos();
        this.Path = path;
        this.Name.setText(this.entidade.getName());
        this.Title.setText(this.entidade.getTitle());
        this.Model.setText(this.entidade.getModel());
        this.Table_model_search.setText(this.entidade.getTable_model_search());
        this.Table_bean_search.setText(this.entidade.getTable_bean_search());
        // Throws IllegalArgumentException for a stored type outside -1..2, the range allowed by
        // the three-entry combo.
        this.Print_jasper_type.setSelectedIndex(this.entidade.getPrint_jasper_type());
        this.Print_jasper_name.setText(this.entidade.getPrint_jasper_name());

        // The tables are filled before the focus selections below because getListaFormField
        // replaces the focus combos' models, and a selection made earlier would be lost with the
        // old model.
        this.getListaFormField();
        this.getListaDetail();
        // The focus combos are not editable, so a stored name missing from their list (the
        // form's field names, filled by getListaFormField) leaves the selection at -1.
        this.Field_focus_new.setSelectedItem(this.entidade.getField_focus_new());
        this.Field_focus_edit.setSelectedItem(this.entidade.getField_focus_edit());
        this.Field_focus_search.setSelectedItem(this.entidade.getField_focus_search());
    }

    /**
     * Appends one row per FormField in list order and then rebuilds the focus combos. It never
     * clears the table itself, so callers empty it first or the rows would be repeated.
     */
    private void getListaFormField() {
        FormField obj;
        if (this.entidade.getFields() != null) {
            for (int i = 0; i < this.entidade.getFields().size(); i++) {
                obj = this.entidade.getFields().get(i);
                DefaultTableModel dtm = (DefaultTableModel) this.tblFormField.getModel();
                // Adding one empty row and filling it by column index keeps the declared column
                // classes; the new row's index is the old count, e.g. 3 rows before gives row 3.
                dtm.setRowCount(dtm.getRowCount() + 1);
                int row = dtm.getRowCount() - 1;
                dtm.setValueAt(obj.getName(), row, 0);
                // Stored types are ints; the three getDisplay methods turn them into the text held
                // in frmFormField's lists.
                dtm.setValueAt(this.getDisplayDataType(obj.getData_type()), row, 1);
                dtm.setValueAt(this.getDisplayFieldType(obj.getField_type()), row, 2);
                // Size and Decimal are boxed as Integer and the two flags as Boolean, the class
                // declared for the check-box columns in initComponents.
                dtm.setValueAt(new Integer(obj.getSize()), row, 3);
                dtm.setValueAt(new Integer(obj.getDecimal()), row, 4);
                dtm.setValueAt(new Boolean(obj.isClear()), row, 5);
                dtm.setValueAt(new Boolean(obj.isShow_search()), row, 6);
                dtm.setValueAt(this.getDisplayComponent_type(obj.getComponent_type()), row, 7);
            }
        }
        // Each focus combo is rebuilt from the same fields list, so a field that was added,
        // renamed or removed shows up the same way in all three.
        this.setListaFocus(this.Field_focus_new);
        this.setListaFocus(this.Field_focus_edit);
        this.setListaFocus(this.Field_focus_search);
    }

    /**
     * Offers the form's field names in a focus combo, keeping the chosen one while it is still
     * among them.
     */
    private void setListaFocus(JComboBox combo) {
        // Saved before the model is replaced, since the replacement discards the old selection.
        Object selecionado = combo.getSelectedItem();
        // Lists the names in the order of entidade's fields, duplicates included.
        DefaultComboBoxModel lista = new DefaultComboBoxModel();
        for (int i = 0; i < this.entidade.getFields().size(); i++) {
            lista.addElement(this.entidade.getFields().get(i).getName());
        }
        combo.setModel(lista);
        // A DefaultComboBoxModel selects its first element as soon as one is added, so the
        // selection is cleared before the saved name is reapplied. With fields id and nome and
        // nome chosen before, nome stays chosen; if nome was removed, the combo ends with no
        // selection.
        combo.setSelectedIndex(-1);
        combo.setSelectedItem(selecionado);
    }

    /**
     * Appends one row per Detail with its name and form name; like getListaFormField it relies on
     * callers emptying the table first.
     */
    private void getListaDetail() {
        Detail obj;
        if (this.entidade.getDetails() != null) {
            for (int i = 0; i < this.entidade.getDetails().size(); i++) {
                obj = this.entidade.getDetails().get(i);
                DefaultTableModel dtm = (DefaultTableModel) this.tblDetail.getModel();
                dtm.setRowCount(dtm.getRowCount() + 1);
                int row = dtm.getRowCount() - 1;
                dtm.setValueAt(obj.getName(), row, 0);
                dtm.setValueAt(obj.getForm_name(), row, 1);
            }
        }
    }

    /**
     * Looks up the stored int in frmFormField.DATA_TYPE_LIST and shows its string form; the next
     * two methods do the same with FIELD_TYPE_LIST and COMPONENT_TYPE_LIST.
     */
    private String getDisplayDataType(int value) {
        return frmFormField.DATA_TYPE_LIST.get(value).toString();
    }

    private String getDisplayFieldType(int value) {
        return frmFormField.FIELD_TYPE_LIST.get(value).toString();
    }

    private String getDisplayComponent_type(int value) {
        return frmFormField.COMPONENT_TYPE_LIST.get(value).toString();
    }

    /**
     * Reached only in browse mode through the toolbar or menu, since Fechar is disabled while
     * inserting or editing.
     */
    private void fechar() {
        this.dispose();
    }

    /**
     * Copies the widgets into entidade, serialises it with XStream, asks where to save and writes
     * the XML there. The copy happens before the save dialog, so entidade keeps the typed values
     * even when the user cancels; in both cases the dialog returns to browse mode.
     */
    private void gravar() {
        this.entidade.setName(this.Name.getText());
        this.entidade.setTitle(this.Title.getText());
        this.entidade.setModel(this.Model.getText());
        // The casts hold because the focus combos contain only field-name strings; with nothing
        // selected getSelectedItem gives null, and null is stored.
        this.entidade.setField_focus_new((String) this.Field_focus_new.getSelectedItem());
        this.entidade.setField_focus_edit((String) this.Field_focus_edit.getSelectedItem());
        this.entidade.setField_focus_search((String) this.Field_focus_search.getSelectedItem());
        this.entidade.setTable_model_search(this.Table_model_search.getText());
        this.entidade.setTable_bean_search(this.Table_bean_search.getText());
        // Saved as the combo position, -1 when nothing is chosen.
        this.entidade.setPrint_jasper_type(this.Print_jasper_type.getSelectedIndex());
        this.entidade.setPrint_jasper_name(this.Print_jasper_name.getText());
        // A fresh XStream per save; the two aliases make the XML use Form and FormField as element
        // names instead of fully qualified class names.
        XStream xstream = new XStream();
        xstream.alias("Form", Form.class);
        xstream.alias("FormField", FormField.class);
        // These Form fields, and one named xstream, are left out of the XML.
        xstream.omitField(Form.class, "fieldsReadOnlyNew");
        xstream.omitField(Form.class, "fieldsReadOnlyEdit");
        xstream.omitField(Form.class, "fieldsFilterSearch");
        xstream.omitField(Form.class, "fieldsShowSearch");
        xstream.omitField(Form.class, "fieldsSize");
        xstream.omitField(Form.class, "fieldsForeignKey");
        xstream.omitField(Form.class, "fieldsComboBox");
        xstream.omitField(Form.class, "xstream");
        // Every field of entidade not omitted above becomes one XML string before any file is
        // chosen.
        String mXml = xstream.toXML(this.entidade);
        // XStream escapes '_' in element names as '__'; only those inside a tag are put back, so
        // text values keep theirs (XStream writes '>' in text as &gt;).
        mXml = mXml.replaceAll("__(?=[^<>]*>)", "_");
        // The save dialog opens in Path with the text of Name as the suggested file name.
        FileDialog fd = new FileDialog(this, "Salvar classes e relacionamentos", FileDialog.SAVE);
        fd.setDirectory(this.Path);
        fd.setFile(this.Name.getText());
        fd.setVisible(true);
        if (fd.getFile() != null) {
            try {
                this.Path = fd.getDirectory();
                // Name takes the chosen file name, so from here on Name shows the file name and
                // cancelar rereads that file; the name stored in entidade was set above and is not
                // changed here.
                this.Name.setText(fd.getFile());
                // Path and file name are joined by plain concatenation. Only opening the file can
                // raise the IOException caught below, as FileNotFoundException; PrintStream
                // reports write errors through checkError instead of throwing.
                PrintStream out = new PrintStream(new FileOutputStream(this.Path + this.Name.getText()));
                out.print(mXml);
                out.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Erro ao gravar arquivo", "Erro ", JOptionPane.ERROR_MESSAGE);
            }
        }
        // Browse mode follows both a completed and a cancelled save.
        this.mStatus = MODO_STATUS_BROWSE;
        this.HabilitarCampos(false);
        this.HabilitarToolBar();
    }

    /**
     * Prints the form being edited, one line per field, with the report design rltForm.jrxml.
     */
    private void imprimir() {
        // Nothing is printed before a form exists or when it has no fields; the message and
        // caption come from IViewConstants.
        if (this.entidade == null || this.entidade.getFields().isEmpty()) {
            JOptionPane.showMessageDialog(this, IViewConstants.errorPrint, IViewConstants.captionPrint, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The report receives Name and Title from entidade, that is the values last copied by
        // gravar or read by LerArquivo, not the current text of the widgets.
        Map parametros = new HashMap();
        parametros.put("Name", this.entidade.getName());
        parametros.put("Title", this.entidade.getTitle());
        new PrintReport().Print("rltForm", this.entidade.getFields(), parametros);
    }

}
