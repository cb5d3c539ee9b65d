/*
 * Builds a panel holding a fixed toolbar with Confirmar, Excluir and Cancelar buttons and, on
 * request, a menu bar whose items repeat those actions on the F6, F5 and F7 keys. Each menu item
 * carries the same action command as its button, so one listener can treat a click and a key press
 * alike. createMenuBar must run before the visibility and listener setters, because they also
 * touch the menu items, which are null until then. Confirm and delete share one listener setter,
 * while cancel has its own.
 */
package br.com.calraren.myMVP.detail;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ToolbarDetail extends JPanel {
	
	/**
	 * Starts as an empty bar so getMenuBar does not return null, but createMenuBar replaces it, so
	 * a bar fetched before that call stays empty.
	 */
	private JMenuBar JMenuCRUD = new JMenuBar();
	private JMenu mnuRecord;
    private JMenuItem mnuCancel;
    private JMenuItem mnuConfirm;
    private JMenuItem mnuDelete;
    private JToolBar ToolBarDetail;
	private JButton btnCancel;
	private JButton btnConfirm;
	private JButton btnDelete;

    public ToolbarDetail() {
        initComponents();
    }

    private void initComponents() {

    	ToolBarDetail = new JToolBar();
    	btnConfirm = new JButton();
    	btnDelete = new JButton();
    	btnCancel = new JButton();
        GridBagConstraints gridBagConstraints;
        
        setBackground(new java.awt.Color(102, 204, 255));
        setLayout(new java.awt.GridBagLayout());

        ToolBarDetail.setBackground(new java.awt.Color(51, 255, 255));
		ToolBarDetail.setFloatable(false);
		ToolBarDetail.setRollover(true);

		btnConfirm.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
		btnConfirm.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f6.GIF"))); // NOI18N
		btnConfirm.setText("Confirmar");
		btnConfirm.setToolTipText("Confirma os dados");
		btnConfirm.setActionCommand("btnConfirm");
		btnConfirm.setFocusable(false);
		btnConfirm.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnConfirm.setMaximumSize(new java.awt.Dimension(93, 23));
		btnConfirm.setMinimumSize(new java.awt.Dimension(93, 23));
		btnConfirm.setPreferredSize(new java.awt.Dimension(93, 23));
		btnConfirm.setVerticalTextPosition(SwingConstants.BOTTOM);
		ToolBarDetail.add(btnConfirm);

		btnDelete.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
    	btnDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f5.GIF"))); // NOI18N
		btnDelete.setText("Excluir");
		btnDelete.setToolTipText("Excluir o registro corrente");
		btnDelete.setActionCommand("btnDelete");
		btnDelete.setFocusable(false);
		btnDelete.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnDelete.setMaximumSize(new java.awt.Dimension(93, 23));
		btnDelete.setMinimumSize(new java.awt.Dimension(93, 23));
		btnDelete.setPreferredSize(new java.awt.Dimension(93, 23));
		btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
		ToolBarDetail.add(btnDelete);

		btnCancel.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
		btnCancel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f7.GIF"))); // NOI18N
		btnCancel.setText("Cancelar");
		btnCancel.setToolTipText("Cancelar as modificações");
		btnCancel.setActionCommand("btnCancel");
		btnCancel.setFocusable(false);
		btnCancel.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnCancel.setMaximumSize(new java.awt.Dimension(93, 23));
		btnCancel.setMinimumSize(new java.awt.Dimension(93, 23));
		btnCancel.setPreferredSize(new java.awt.Dimension(93, 23));
		btnCancel.setVerticalTextPosition(SwingConstants.BOTTOM);
		ToolBarDetail.add(btnCancel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A single cell anchored west, so the toolbar sits at the left edge of the panel rather
        // than in the centre.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(ToolBarDetail, gridBagConstraints);

    }
    
    /**
     * 
     * @description Get método para o atributo MenuBar
     * 
     * @return
     */
	public JMenuBar getMenuBar() {
		return JMenuCRUD;
	}
	
	/**
	 * 
	 * @description Get método para o atributo ToolBarCRUD
	 * 
	 * @return
	 */
	public JToolBar getToolBarCRUD() {
		return ToolBarDetail;
	}
	
	/**
	 * 
	 * @description Cria o menu CRUD
	 * 
	 * @return
	 */
	public JMenuBar createMenuBar() {

        // Each call builds a new bar and new items and stores them in the fields. Listeners and
        // visibility set on items from an earlier call stay on those old items.
        JMenuCRUD = new javax.swing.JMenuBar();
        mnuRecord = new javax.swing.JMenu();
        mnuConfirm = new javax.swing.JMenuItem();
        mnuDelete = new javax.swing.JMenuItem();
        mnuCancel = new javax.swing.JMenuItem();

        JMenuCRUD.setName("JMenuCRUD");

        mnuRecord.setBackground(new java.awt.Color(236, 233, 216));
        mnuRecord.setText("Menu");
        mnuRecord.setName("mnuRecord");

        // Accelerators act only once the returned bar is placed in a window. The action command
        // btnConfirm matches the button's, so a listener needs one branch for both.
        mnuConfirm.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, 0));
        mnuConfirm.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
        mnuConfirm.setText("Confirmar");
        mnuConfirm.setActionCommand("btnConfirm");
        mnuConfirm.setEnabled(true);
        mnuConfirm.setName("mnuConfirm");
        mnuRecord.add(mnuConfirm);

        mnuDelete.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0));
        mnuDelete.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
        mnuDelete.setText("Excluir");
        mnuDelete.setActionCommand("btnDelete");
        // Enabled like btnDelete; setVisibleBtnDelete shows or hides both, and a hidden item's F5 does nothing.
        mnuDelete.setEnabled(true);
        mnuDelete.setName("mnuDelete");
        mnuRecord.add(mnuDelete);

        // Like the other items, it shares its button's action command, so the listener given to
        // setBtnCloseActionListener serves both.
        mnuCancel.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        mnuCancel.setFont(new java.awt.Font("Verdana", 0, 10)); // NOI18N
        mnuCancel.setText("Cancelar");
        mnuCancel.setActionCommand("btnCancel");
        mnuCancel.setEnabled(true);
        mnuCancel.setName("mnuCancel");
        mnuRecord.add(mnuCancel);

        JMenuCRUD.add(mnuRecord);

		return JMenuCRUD;
	}

	/**
	 * Mostrar ou ocultar botão de Confirmar registros.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnConfirm(boolean Value) {
		// Also reaches mnuConfirm, which is null until createMenuBar has run, so calling this
		// first throws NullPointerException.
		btnConfirm.setVisible(Value);
		mnuConfirm.setVisible(Value);
	}
	
	/**
	 * Mostrar ou ocultar botão de Cancelar registros.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnCancel(boolean Value) {
		btnCancel.setVisible(Value);
		mnuCancel.setVisible(Value);
	}

	/**
	 * Mostrar ou ocultar botão de excluir registro.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnDelete(boolean Value) {
		btnDelete.setVisible(Value);
		mnuDelete.setVisible(Value);
	}
	
	/**
	 * Adiciona os listeners nos botões da classe.
	 * 
	 * @param listener
	 */
	public void setToolBarDetailActionListener (ActionListener listener) {
		// Cancel is left out here and is wired separately by setBtnCloseActionListener. Each call
		// adds the listener again, so a repeated call makes it run twice.
		btnConfirm.addActionListener(listener);
		mnuConfirm.addActionListener(listener);
		btnDelete.addActionListener(listener);
		mnuDelete.addActionListener(listener);
	}
	
	/**
	 * Adiciona os listeners no botão e no menu de cancelar.
	 * 
	 * @param listener
	 */
	public void setBtnCloseActionListener(ActionListener listener) {
		// Needs createMenuBar to have run first, since mnuCancel is null until then.
		btnCancel.addActionListener(listener);
		mnuCancel.addActionListener(listener);
	}

}
