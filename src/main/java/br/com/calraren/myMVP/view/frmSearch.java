/*
 * Shows a list of records in a modal dialog and hands back the one the user picks. The caller
 * installs an AbstractCRUDTableModel with setModel, attaches its own listeners to Confirmar and
 * Fechar, and calls packAndVisible, which blocks until Close disposes the window. getObject then
 * maps the selected row through the table's sorter back to the model. The table allows one
 * selected row and sorts by column header, so view and model row indexes can differ.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.iface.ISearchView;
import br.com.calraren.myMVP.model.AbstractCRUDTableModel;
import br.com.calraren.myMVP.model.Form;
import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.presenter.PresenterTemplate;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * Diálogo modal de pesquisa aberto pelo PresenterSearch: mostra o AbstractCRUDTableModel recebido
 * em setModel e devolve em getObject a linha escolhida.
 */
public class frmSearch extends javax.swing.JDialog implements ISearchView {

    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnFechar;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tblSearch;
    private Form formField;

    /**
     * Modal, para que quem chamou leia a escolha depois que createView retorna.
     */
    public frmSearch(JDialog parent) {
        super(parent, true);
        initComponents();
    }

    /**
     * The content pane uses a grid layout. The table's scroll pane sits in row 0 and fills both
     * ways, and the button panel sits in row 1 and stretches only across, whatever order they are
     * added in.
     */
    private void initComponents() {
      jPanel1 = new javax.swing.JPanel();
      btnConfirmar = new javax.swing.JButton();
      btnFechar = new javax.swing.JButton();
      jScrollPane1 = new javax.swing.JScrollPane();
      tblSearch = new javax.swing.JTable();

      // Closing with the title-bar box disposes the dialog, which also ends the blocking
      // setVisible in packAndVisible.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("Pesquisar");
      getContentPane().setBackground(BACKGROUNDFORMMODAL);
      getContentPane().setLayout(new java.awt.GridBagLayout());

      jPanel1.setBackground(BACKGROUNDTOOLBARMODAL);
      jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jPanel1.setLayout(new java.awt.GridBagLayout());

      btnConfirmar.setBackground(BACKGROUNDBUTTONMODAL);
      // The icon is read from the classpath root; if the resource is absent, getResource gives
      // null and building the ImageIcon fails, so the dialog cannot be created.
      btnConfirmar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f6.gif"))); // NOI18N
      btnConfirmar.setText("Confirmar");
      btnConfirmar.setName("btnConfirmar"); // NOI18N
      btnConfirmar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnConfirmar.setPreferredSize(new java.awt.Dimension(100, 25));
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      // A right inset of 40 here and a left inset of 40 on Fechar leave an 80-pixel gap between
      // the two buttons.
      gridBagConstraints1.insets = new java.awt.Insets(2, 0, 2, 40);
      jPanel1.add(btnConfirmar, gridBagConstraints1);

      btnFechar.setBackground(BACKGROUNDBUTTONMODAL);
      btnFechar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btm_f3.gif"))); // NOI18N
      btnFechar.setText("Fechar");
      btnFechar.setName("btnFechar"); // NOI18N
      btnFechar.setMargin(new java.awt.Insets(2, 2, 2, 2));
      btnFechar.setPreferredSize(new java.awt.Dimension(100, 25));
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.insets = new java.awt.Insets(2, 40, 2, 0);
      jPanel1.add(btnFechar, gridBagConstraints1);

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      getContentPane().add(jPanel1, gridBagConstraints1);

      tblSearch.setName("tblSearch"); // NOI18N
      // Columns keep their widths, and the scroll pane scrolls sideways instead of squeezing them
      // into 500 pixels.
      tblSearch.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      tblSearch.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
      // Header clicks sort the rows, which is why getObject converts the selected index; setModel
      // gets a fresh sorter for each new model.
      tblSearch.setAutoCreateRowSorter(true);
      jScrollPane1.setPreferredSize(new java.awt.Dimension(500, 250));
      jScrollPane1.setViewportView(tblSearch);

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
      getContentPane().add(jScrollPane1, gridBagConstraints1);

      pack();
    }

    public JTable getSearchTable() {
        return tblSearch;
    }

    public void setBtnExecuteActionListener(ActionListener listener) {
        btnConfirmar.addActionListener(listener);
    }

    public void setBtnCloseActionListener(ActionListener listener) {
        btnFechar.addActionListener(listener);
    }

    /**
     * O objeto da linha selecionada, com o índice da tela convertido para o do model; null sem
     * seleção.
     */
    public Object getObject() {
        int row = tblSearch.getSelectedRow();
        if (row < 0)
            return null;
        // With the rows sorted so that model row 2 is shown first, a selection of view row 0
        // converts to 2 and returns that row's object.
        return ((AbstractCRUDTableModel) tblSearch.getModel()).getObject(tblSearch.convertRowIndexToModel(row));
    }

    public void setModel(Object model) {
        // Anything but an AbstractCRUDTableModel fails the cast with ClassCastException and leaves
        // the current model in place.
        tblSearch.setModel((AbstractCRUDTableModel) model);
    }

    public Object getModel() {
        return tblSearch.getModel();
    }

    public JDialog getForm() {
        return this;
    }

    public Form getFormField() {
        return formField;
    }

    public void setFormField(Form formField) {
        this.formField = formField;
    }

    public void setForeignKeyListener(List<FormField> listFieldsForeignKey, PresenterTemplate presenter) {
    }

    /**
     * Packed again because the model set after construction changes the columns and so the
     * preferred size. A null argument centres the dialog on the screen, and because the dialog is
     * modal, setVisible returns only once it is hidden or disposed.
     */
    public void packAndVisible() {
        pack();
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    public void Close() {
        dispose();
    }
}
