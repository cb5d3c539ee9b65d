/*
 * Builds a Swing panel that holds a fixed toolbar of eight record buttons and, when asked, a
 * matching menu bar whose items carry the same action commands plus function-key accelerators.
 * Each command exists as a button/menu-item pair, and the listener, enable and label methods act
 * on both halves so the toolbar and menu stay in step. The menu items are created only in
 * createMenuBar, so it must run before any method that touches them: the listener setters, the
 * setEnabled methods, disabledToolbar, setTextSearch and getTextSearch. At start, New, Search,
 * Print and Close are enabled, while Edit, Delete, Save and Cancel are disabled until a caller
 * turns them on.
 */
package br.com.calraren.myMVP.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Esta classe implementa interface gráfica com usuário para o sistema CRUD
 */
public class ToolBarCRUD extends JPanel {

    /**
     * Starts as an empty bar so getMenuBar never returns null before createMenuBar runs;
     * createMenuBar then replaces it with the filled bar.
     */
    private JMenuBar JMenuCRUD = new JMenuBar();
    /**
     * The two separators split the File menu before Close and the Record menu before Save and
     * Cancel.
     */
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JMenuItem mnuCancelRecord;
    private JMenuItem mnuClose;
    private JMenuItem mnuDeleteRecord;
    private JMenuItem mnuEditRecord;
    private JMenu mnuFile;
    private JMenuItem mnuNewRecord;
    private JMenuItem mnuPrintReport;
    private JMenu mnuRecord;
    private JMenuItem mnuSaveRecord;
    private JMenuItem mnuSearchRecord;
    /**
     * Its children are exactly the eight buttons, in the order added below; disabledToolbar walks
     * these children by index.
     */
    private JToolBar ToolbarCRUD;
    private JButton btnCancelRecord;
    private JButton btnClose;
    private JButton btnDeleteRecord;
    private JButton btnEditRecord;
    private JButton btnNewRecord;
    private JButton btnPrintReport;
    private JButton btnSaveRecord;
    private JButton btnSearchRecord;

    /** Creates new form ToolBarCRUD */
    public ToolBarCRUD() {
        // Only the toolbar side is built here; the menu side waits for createMenuBar.
        initComponents();
    }

    /**
     * Configures each button the same way: font, icon, label, tooltip, action command, etched
     * border, left-aligned icon with text to its right, and a fixed 80x30 size; then appends it to
     * the toolbar.
     */
    private void initComponents() {
        ToolbarCRUD = new JToolBar();
        btnNewRecord = new JButton();
        btnEditRecord = new JButton();
        btnDeleteRecord = new JButton();
        btnSaveRecord = new JButton();
        btnCancelRecord = new JButton();
        btnSearchRecord = new JButton();
        btnPrintReport = new JButton();
        btnClose = new JButton();

        // Not floatable, so the user cannot drag the toolbar out of the panel. Minimum and maximum
        // are both 650x35, which fits eight 80-pixel buttons (8 × 80 = 640) with room to spare.
        ToolbarCRUD.setFloatable(false);
        ToolbarCRUD.setFont(new Font("Verdana", 0, 10));
        ToolbarCRUD.setMaximumSize(new Dimension(650, 35));
        ToolbarCRUD.setMinimumSize(new Dimension(650, 35));
        ToolbarCRUD.setName("ToolbarCRUD"); // NOI18N

        btnNewRecord.setFont(new Font("Dialog", 0, 11));
        // Icons load from the classpath root; the digit in each icon name matches the function key
        // of the same command's menu accelerator, here F2.
        btnNewRecord.setIcon(new ImageIcon(getClass()
                .getResource("/btm_f2.GIF")));
        btnNewRecord.setText("Novo");
        btnNewRecord.setToolTipText("Preparar para receber novo registro.");
        // This string is what listeners see from getActionCommand; mnuNewRecord uses the same
        // string, so one check handles both the button and the menu item.
        btnNewRecord.setActionCommand("newRecord");
        btnNewRecord.setBorder(BorderFactory.createEtchedBorder());
        btnNewRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnNewRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnNewRecord.setIconTextGap(5);
        // Setting minimum, maximum and preferred to the same 80x30 keeps the toolbar from
        // stretching or shrinking the button.
        btnNewRecord.setMaximumSize(new Dimension(80, 30));
        btnNewRecord.setMinimumSize(new Dimension(80, 30));
        btnNewRecord.setName("btnNewRecord");
        btnNewRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnNewRecord);

        btnEditRecord.setFont(new Font("Dialog", 0, 11));
        btnEditRecord.setIcon(new ImageIcon(getClass().getResource("/btm_f4.GIF")));
        btnEditRecord.setText("Editar");
        btnEditRecord.setToolTipText("Editar registro corrente");
        btnEditRecord.setActionCommand("editRecord");
        btnEditRecord.setBorder(BorderFactory.createEtchedBorder());
        // Starts disabled; it only becomes clickable through setEnabledEditRecord(true).
        btnEditRecord.setEnabled(false);
        btnEditRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnEditRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnEditRecord.setIconTextGap(5);
        btnEditRecord.setMaximumSize(new Dimension(80, 30));
        btnEditRecord.setMinimumSize(new Dimension(80, 30));
        btnEditRecord.setName("btnEditRecord"); // NOI18N
        btnEditRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnEditRecord);

        btnDeleteRecord.setFont(new Font("Dialog", 0, 11));
        btnDeleteRecord.setIcon(new ImageIcon(getClass().getResource("/btm_f5.GIF")));
        btnDeleteRecord.setText("Excluir");
        btnDeleteRecord.setToolTipText("Excluir registro corrente");
        btnDeleteRecord.setActionCommand("deleteRecord");
        btnDeleteRecord.setBorder(BorderFactory.createEtchedBorder());
        // Not default-capable, so this button cannot become a root pane's default button.
        btnDeleteRecord.setDefaultCapable(false);
        btnDeleteRecord.setEnabled(false);
        btnDeleteRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnDeleteRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnDeleteRecord.setIconTextGap(5);
        btnDeleteRecord.setMaximumSize(new Dimension(80, 30));
        btnDeleteRecord.setMinimumSize(new Dimension(80, 30));
        btnDeleteRecord.setName("btnDeleteRecord"); // NOI18N
        btnDeleteRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnDeleteRecord);

        btnSaveRecord.setFont(new Font("Dialog", 0, 11));
        btnSaveRecord.setIcon(new ImageIcon(getClass().getResource("/btm_f6.GIF")));
        btnSaveRecord.setText("Gravar");
        btnSaveRecord.setToolTipText("Gravar modificações");
        btnSaveRecord.setActionCommand("saveRecord");
        btnSaveRecord.setBorder(BorderFactory.createEtchedBorder());
        btnSaveRecord.setEnabled(false);
        btnSaveRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnSaveRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnSaveRecord.setIconTextGap(5);
        btnSaveRecord.setMaximumSize(new Dimension(80, 30));
        btnSaveRecord.setMinimumSize(new Dimension(80, 30));
        btnSaveRecord.setName("btnSaveRecord"); // NOI18N
        btnSaveRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnSaveRecord);

        btnCancelRecord.setFont(new Font("Dialog", 0, 11));
        btnCancelRecord.setIcon(new ImageIcon(getClass().getResource("/btm_f7.GIF")));
        btnCancelRecord.setText("Cancelar");
        btnCancelRecord.setToolTipText("Cancelar modificações");
        btnCancelRecord.setActionCommand("cancelRecord");
        btnCancelRecord.setBorder(BorderFactory.createEtchedBorder());
        btnCancelRecord.setEnabled(false);
        btnCancelRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnCancelRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnCancelRecord.setIconTextGap(5);
        btnCancelRecord.setMaximumSize(new Dimension(80, 30));
        btnCancelRecord.setMinimumSize(new Dimension(80, 30));
        btnCancelRecord.setName("btnCancelRecord"); // NOI18N
        btnCancelRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnCancelRecord);

        btnSearchRecord.setFont(new Font("Dialog", 0, 11));
        btnSearchRecord.setIcon(new ImageIcon(getClass().getResource("/btm_f8.GIF")));
        // This label is the one setTextSearch can later replace on both the button and its menu
        // item.
        btnSearchRecord.setText("Preparar");
        btnSearchRecord.setToolTipText("Localizar registro(s) cadastrado(s)");
        btnSearchRecord.setActionCommand("searchRecord");
        btnSearchRecord.setBorder(BorderFactory.createEtchedBorder());
        btnSearchRecord.setHorizontalAlignment(SwingConstants.LEFT);
        btnSearchRecord.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnSearchRecord.setIconTextGap(5);
        btnSearchRecord.setMaximumSize(new Dimension(80, 30));
        btnSearchRecord.setMinimumSize(new Dimension(80, 30));
        btnSearchRecord.setName("btnSearchRecord"); // NOI18N
        btnSearchRecord.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnSearchRecord);

        btnPrintReport.setFont(new Font("Dialog", 0, 11));
        btnPrintReport.setIcon(new ImageIcon(getClass().getResource("/btm_f9.GIF")));
        btnPrintReport.setText("Imprimir");
        btnPrintReport.setToolTipText("Preparar para impressão");
        // The command is "printRecord", not a report name, so listeners must compare against this
        // exact string, which mnuPrintReport also uses.
        btnPrintReport.setActionCommand("printRecord");
        btnPrintReport.setBorder(BorderFactory.createEtchedBorder());
        btnPrintReport.setHorizontalAlignment(SwingConstants.LEFT);
        btnPrintReport.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnPrintReport.setIconTextGap(5);
        btnPrintReport.setMaximumSize(new Dimension(80, 30));
        btnPrintReport.setMinimumSize(new Dimension(80, 30));
        btnPrintReport.setName("btnPrintReport"); // NOI18N
        btnPrintReport.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnPrintReport);

        btnClose.setFont(new Font("Dialog", 0, 11));
        btnClose.setIcon(new ImageIcon(getClass().getResource("/btm_f3.GIF")));
        btnClose.setText("Fechar");
        btnClose.setToolTipText("Fechar formulário");
        // Close is left out of setToolbarCRUDListener; its listener is attached only through
        // setBtnCloseActionListener.
        btnClose.setActionCommand("closeForm");
        btnClose.setBorder(BorderFactory.createEtchedBorder());
        btnClose.setHorizontalAlignment(SwingConstants.LEFT);
        btnClose.setHorizontalTextPosition(SwingConstants.RIGHT);
        btnClose.setIconTextGap(5);
        btnClose.setMaximumSize(new Dimension(80, 30));
        btnClose.setMinimumSize(new Dimension(80, 30));
        btnClose.setName("btnClose"); // NOI18N
        btnClose.setPreferredSize(new Dimension(80, 30));
        ToolbarCRUD.add(btnClose);

        // Horizontally, the panel asks for 642 pixels, and the toolbar sits at its preferred width
        // between two zero-minimum gaps that can grow, so extra width goes into those gaps rather
        // than the toolbar.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 642, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().
                addGap(0, 0, Short.MAX_VALUE).addComponent(ToolbarCRUD, GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
        // Same arrangement vertically, with a preferred panel height of 32 and flexible gaps above
        // and below the toolbar.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 32, Short.MAX_VALUE).addGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).
                addComponent(ToolbarCRUD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));

    }

    /**
     * Returns whatever bar the field currently holds: the empty placeholder before createMenuBar,
     * afterwards the bar built by its latest call.
     */
    public JMenuBar getMenuBar() {
        return JMenuCRUD;
    }

    /**
     * Exposes the toolbar itself, for example so a form can recolour its buttons.
     */
    public JToolBar getToolBarCRUD() {
        return ToolbarCRUD;
    }

    /**
     * Each call builds a fresh bar and new menu items and stores them in the fields. Listeners or
     * enable states set on items from an earlier call stay with those old items, so callers should
     * build the bar once and wire it afterwards. The initial enabled flags mirror the buttons.
     */
    public JMenuBar createMenuBar() {
        JMenuCRUD = new JMenuBar();
        mnuFile = new JMenu();
        mnuPrintReport = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnuClose = new JMenuItem();
        mnuRecord = new JMenu();
        mnuNewRecord = new JMenuItem();
        mnuEditRecord = new JMenuItem();
        mnuDeleteRecord = new JMenuItem();
        mnuSearchRecord = new JMenuItem();
        jSeparator2 = new JSeparator();
        mnuSaveRecord = new JMenuItem();
        mnuCancelRecord = new JMenuItem();

        JMenuCRUD.setName("JMenuCRUD"); // NOI18N

        // Gives both top-level menus the same fixed beige background.
        mnuFile.setBackground(new Color(236, 233, 216));
        mnuFile.setText("Arquivo");
        mnuFile.setName("mnuFile"); // NOI18N

        // A bare function key with no modifier triggers the item, F9 here, matching the btm_f9
        // icon on the print button.
        mnuPrintReport.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
        mnuPrintReport.setFont(new Font("Verdana", 0, 10));
        mnuPrintReport.setText("Imprimir");
        mnuPrintReport.setActionCommand("printRecord");
        mnuPrintReport.setName("mnuPrintReport"); // NOI18N
        mnuFile.add(mnuPrintReport);
        mnuFile.add(jSeparator1);

        mnuClose.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
        mnuClose.setFont(new Font("Verdana", 0, 10));
        mnuClose.setText("Fechar");
        mnuClose.setActionCommand("closeForm");
        mnuClose.setName("mnuClose"); // NOI18N
        mnuFile.add(mnuClose);

        // File holds Print and Close; Record, added next, holds the record operations.
        JMenuCRUD.add(mnuFile);

        mnuRecord.setBackground(new Color(236, 233, 216));
        mnuRecord.setText("Registro");
        mnuRecord.setName("mnuRecord"); // NOI18N

        mnuNewRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        mnuNewRecord.setFont(new Font("Verdana", 0, 10));
        mnuNewRecord.setText("Novo");
        mnuNewRecord.setActionCommand("newRecord");
        mnuNewRecord.setName("mnuNewRecord"); // NOI18N
        mnuRecord.add(mnuNewRecord);

        mnuEditRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
        mnuEditRecord.setFont(new Font("Verdana", 0, 10));
        mnuEditRecord.setText("Editar");
        mnuEditRecord.setActionCommand("editRecord");
        // Like the Edit button, this item starts disabled until setEnabledEditRecord enables the
        // pair.
        mnuEditRecord.setEnabled(false);
        mnuEditRecord.setName("mnuEditRecord"); // NOI18N
        mnuRecord.add(mnuEditRecord);

        mnuDeleteRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        mnuDeleteRecord.setFont(new Font("Verdana", 0, 10));
        mnuDeleteRecord.setText("Excluir");
        mnuDeleteRecord.setActionCommand("deleteRecord");
        mnuDeleteRecord.setEnabled(false);
        mnuDeleteRecord.setName("mnuDeleteRecord"); // NOI18N
        mnuRecord.add(mnuDeleteRecord);

        mnuSearchRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        mnuSearchRecord.setFont(new Font("Verdana", 0, 10));
        mnuSearchRecord.setText("Preparar");
        mnuSearchRecord.setActionCommand("searchRecord");
        mnuSearchRecord.setName("mnuSearchRecord"); // NOI18N
        mnuRecord.add(mnuSearchRecord);
        // The separator sets Save and Cancel apart from New, Edit, Delete and Search.
        mnuRecord.add(jSeparator2);

        mnuSaveRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        mnuSaveRecord.setFont(new Font("Verdana", 0, 10));
        mnuSaveRecord.setText("Gravar");
        mnuSaveRecord.setActionCommand("saveRecord");
        mnuSaveRecord.setEnabled(false);
        mnuSaveRecord.setName("mnuSaveRecord"); // NOI18N
        mnuRecord.add(mnuSaveRecord);

        mnuCancelRecord.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
        mnuCancelRecord.setFont(new Font("Verdana", 0, 10));
        mnuCancelRecord.setText("Cancelar");
        mnuCancelRecord.setActionCommand("cancelRecord");
        mnuCancelRecord.setEnabled(false);
        mnuCancelRecord.setName("mnuCancelRecord"); // NOI18N
        mnuRecord.add(mnuCancelRecord);

        JMenuCRUD.add(mnuRecord);

        return JMenuCRUD;
    }

    /**
     * Registers the listener on the close button and its menu item. Each call adds another
     * registration, so calling this twice fires the listener twice per click.
     */
    public void setBtnCloseActionListener(ActionListener listener) {
            // Needs createMenuBar to have run, since mnuClose is assigned only there.
            btnClose.addActionListener(listener);
            mnuClose.addActionListener(listener);
    }

    /**
     * One listener serves seven pairs, all except Close, and must tell them apart by action
     * command. Like the close setter, each call adds another registration.
     */
    public void setToolbarCRUDListener(ActionListener listener) {
        btnNewRecord.addActionListener(listener);
        mnuNewRecord.addActionListener(listener);

        btnEditRecord.addActionListener(listener);
        mnuEditRecord.addActionListener(listener);

        btnDeleteRecord.addActionListener(listener);
        mnuDeleteRecord.addActionListener(listener);

        btnSaveRecord.addActionListener(listener);
        mnuSaveRecord.addActionListener(listener);

        btnCancelRecord.addActionListener(listener);
        mnuCancelRecord.addActionListener(listener);

        btnPrintReport.addActionListener(listener);
        mnuPrintReport.addActionListener(listener);

        btnSearchRecord.addActionListener(listener);
        mnuSearchRecord.addActionListener(listener);
    }

    /**
     * Each setEnabled method changes the button and its menu item together, so a keyboard
     * accelerator is blocked whenever the matching button is.
     */
    public void setEnabledNewRecord(boolean value) {
        btnNewRecord.setEnabled(value);
        mnuNewRecord.setEnabled(value);
    }

    public void setEnabledEditRecord(boolean value) {
        btnEditRecord.setEnabled(value);
        mnuEditRecord.setEnabled(value);
    }

    public void setEnabledDeleteRecord(boolean value) {
        btnDeleteRecord.setEnabled(value);
        mnuDeleteRecord.setEnabled(value);
    }

    public void setEnabledSaveRecord(boolean value) {
        btnSaveRecord.setEnabled(value);
        mnuSaveRecord.setEnabled(value);
    }

    public void setEnabledCancelRecord(boolean value) {
        btnCancelRecord.setEnabled(value);
        mnuCancelRecord.setEnabled(value);
    }

    public void setEnabledSearchRecord(boolean value) {
        btnSearchRecord.setEnabled(value);
        mnuSearchRecord.setEnabled(value);
    }

    public void setEnabledPrintReport(boolean value) {
        btnPrintReport.setEnabled(value);
        mnuPrintReport.setEnabled(value);
    }

    public void setEnabledClose(boolean value) {
        btnClose.setEnabled(value);
        mnuClose.setEnabled(value);
    }

    /**
     * Buttons are disabled by walking the toolbar's children, which works because every child here
     * is a JButton. The menu items live outside the toolbar and must be listed one by one. Close
     * is included, so nothing stays active; callers re-enable commands through the individual
     * setEnabled methods.
     */
    public void disabledToolbar() {
        // Desabilita Botões
        for (int i = 0; i < ToolbarCRUD.getComponentCount(); i++) {
            ((JComponent) ToolbarCRUD.getComponent(i)).setEnabled(false);
        }
        // Desabilita Menus
        this.mnuCancelRecord.setEnabled(false);
        this.mnuClose.setEnabled(false);
        this.mnuDeleteRecord.setEnabled(false);
        this.mnuEditRecord.setEnabled(false);
        this.mnuNewRecord.setEnabled(false);
        this.mnuPrintReport.setEnabled(false);
        this.mnuSaveRecord.setEnabled(false);
        this.mnuSearchRecord.setEnabled(false);
    }

    /**
     * Relabels both the search button and its menu item, keeping them the same.
     */
    public void setTextSearch(String value) {
        mnuSearchRecord.setText(value);
        btnSearchRecord.setText(value);
    }

    public String getTextSearch() {
        // Reads the menu item's label, which matches the button as long as labels change only
        // through setTextSearch.
        return mnuSearchRecord.getText();
    }

}
