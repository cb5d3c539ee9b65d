/*
 * Builds a Swing panel that lists records in a table, with insert, edit and delete buttons above
 * it and optional status-filter and page-navigation panels beside them. A caller first names a
 * table-model class with setTableModel, then passes the records to setGridData. setGridData builds
 * that model by reflection, installs it with a new row sorter, hides rows through newFilter and
 * fixes each column's width. Button and mouse events go to listeners the caller registers.
 * getSelectedRow and getSelectedItem map the selected view row back to the model, and the sorter
 * field is shared between setGridData and newFilter.
 */
package br.com.calraren.myMVP.detail;

import br.com.calraren.myMVP.model.AbstractCRUDTableModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.RowFilter;
import javax.swing.RowFilter.ComparisonType;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * 
 * @description Classe de detalhes para tabelas (Grid).
 *
 */
public class GridDetail extends JPanel implements Serializable {

	/**
	 * Fully qualified class name that getTableModel loads with Class.forName; it must be set
	 * before the first setGridData.
	 */
	private String tableModel;
	/**
	 * Only stored here and handed back by getFormName; nothing in this class reads it otherwise.
	 */
	private String formName;
	
	/**
	 * Starts with both side panels hidden and all three buttons disabled, so a caller shows the
	 * filter or page panel and enables buttons as its screen needs.
	 */
	public GridDetail() {
		initComponents();
		setPanelFilter(false);
		setPanelPage(false);
		setDisabledGrid();
		// With this flag on, each setModel call makes JTable build its own sorter; setGridData
		// then replaces that sorter with the sorter field.
		gridDetail.setAutoCreateRowSorter(true);
	}
	
	private void initComponents() {

		ToolbarDetail = new JToolBar();
		btnNew = new JButton();
		btnEdit = new JButton();
		btnDelete = new JButton();
		ScrollPaneDetail = new JScrollPane();
		gridDetail = new JTable();
		PanelPage = new JPanel();
		btnFirst = new JButton();
		btnPrior = new JButton();
		Page = new JTextField();
		btnNext = new JButton();
		btnLast = new JButton();
		PanelFilter = new JPanel();
		cbmStatus = new JComboBox<>();
		lblStatus = new JLabel();

		// Sets only the panel's own flag; Swing does not pass it on to the child buttons, whose
		// state setDisabledGrid sets in the constructor.
		setEnabled(false);

		ToolbarDetail.setFloatable(false);
		ToolbarDetail.setRollover(true);
		ToolbarDetail.setMargin(new Insets(2, 2, 0, 0));

		btnNew.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f2.GIF"))); // NOI18N
		btnNew.setText("Inserir");
		btnNew.setToolTipText("Inserir um novo registro.");
		btnNew.setActionCommand("btnNew");
		btnNew.setBorder(BorderFactory.createEtchedBorder());
		btnNew.setFocusable(false);
		btnNew.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnNew.setMaximumSize(new Dimension(65, 25));
		btnNew.setMinimumSize(new Dimension(65, 25));
		btnNew.setPreferredSize(new Dimension(65, 25));
		btnNew.setVerticalTextPosition(SwingConstants.BOTTOM);
		ToolbarDetail.add(btnNew);

		btnEdit.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f4.GIF"))); // NOI18N
		btnEdit.setText("Editar");
		btnEdit.setToolTipText("Modificar o registro selecionado");
		btnEdit.setActionCommand("btnEdit");
		btnEdit.setBorder(BorderFactory.createEtchedBorder());
		btnEdit.setFocusable(false);
		btnEdit.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnEdit.setMaximumSize(new Dimension(65, 25));
		btnEdit.setMinimumSize(new Dimension(65, 25));
		btnEdit.setPreferredSize(new Dimension(65, 25));
		btnEdit.setVerticalTextPosition(SwingConstants.BOTTOM);
		ToolbarDetail.add(btnEdit);

		btnDelete.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/btm_f5.GIF"))); // NOI18N
		btnDelete.setText("Excluir");
		btnDelete.setToolTipText("Excluir o registro selecionado");
		btnDelete.setActionCommand("btnDelete");
		btnDelete.setBorder(BorderFactory.createEtchedBorder());
		btnDelete.setFocusable(false);
		btnDelete.setHorizontalAlignment(SwingConstants.TRAILING);
		btnDelete.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnDelete.setMaximumSize(new Dimension(65, 25));
		btnDelete.setMinimumSize(new Dimension(65, 25));
		btnDelete.setPreferredSize(new Dimension(65, 25));
		ToolbarDetail.add(btnDelete);

		// Four empty rows and no columns, so the table shows no data until setGridData installs a
		// model.
		gridDetail.setModel(new DefaultTableModel(new Object[][] { {}, {}, {}, {} }, new String[] {}));
		ScrollPaneDetail.setViewportView(gridDetail);
		// F2 and F8 are menu accelerators of the dialogs; the table's own bindings would take them first.
		gridDetail.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F2"), "none");
		gridDetail.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F8"), "none");

		PanelPage.setMinimumSize(new Dimension(127, 25));
		PanelPage.setPreferredSize(new Dimension(150, 25));
		PanelPage.setLayout(new GridBagLayout());

		btnFirst.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/First.png"))); // NOI18N
		btnFirst.setToolTipText("Ir para primeira página");
		btnFirst.setFocusable(false);
		btnFirst.setHorizontalTextPosition(SwingConstants.CENTER);
		btnFirst.setMaximumSize(new Dimension(22, 22));
		btnFirst.setMinimumSize(new Dimension(22, 22));
		btnFirst.setPreferredSize(new Dimension(22, 22));
		btnFirst.setVerticalTextPosition(SwingConstants.BOTTOM);
		PanelPage.add(btnFirst, new GridBagConstraints());

		btnPrior.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/Prior.png"))); // NOI18N
		btnPrior.setToolTipText("Ir para página anterior");
		btnPrior.setFocusable(false);
		btnPrior.setHorizontalTextPosition(SwingConstants.CENTER);
		btnPrior.setMaximumSize(new Dimension(22, 22));
		btnPrior.setMinimumSize(new Dimension(22, 22));
		btnPrior.setPreferredSize(new Dimension(22, 22));
		btnPrior.setVerticalTextPosition(SwingConstants.BOTTOM);
		PanelPage.add(btnPrior, new GridBagConstraints());

		Page.setEditable(false);
		Page.setHorizontalAlignment(SwingConstants.CENTER);
		Page.setText("0");
		Page.setMaximumSize(new Dimension(39, 20));
		Page.setMinimumSize(new Dimension(39, 20));
		Page.setPreferredSize(new Dimension(39, 20));
		PanelPage.add(Page, new GridBagConstraints());

		btnNext.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/Next.png"))); // NOI18N
		btnNext.setToolTipText("Ir para próxima página");
		btnNext.setFocusable(false);
		btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
		btnNext.setMaximumSize(new Dimension(22, 22));
		btnNext.setMinimumSize(new Dimension(22, 22));
		btnNext.setPreferredSize(new Dimension(22, 22));
		btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
		PanelPage.add(btnNext, new GridBagConstraints());

		btnLast.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/myMVP/imagens/Last.png"))); // NOI18N
		btnLast.setToolTipText("Ir para última página");
		btnLast.setFocusable(false);
		btnLast.setHorizontalTextPosition(SwingConstants.CENTER);
		btnLast.setMaximumSize(new Dimension(22, 22));
		btnLast.setMinimumSize(new Dimension(22, 22));
		btnLast.setPreferredSize(new Dimension(22, 22));
		btnLast.setVerticalTextPosition(SwingConstants.BOTTOM);
		PanelPage.add(btnLast, new GridBagConstraints());

		PanelFilter.setMinimumSize(new Dimension(117, 25));
		PanelFilter.setPreferredSize(new Dimension(120, 25));
		PanelFilter.setLayout(new GridBagLayout());

		cbmStatus.setModel(new DefaultComboBoxModel<>(new String[] { "Ativo", "Desativados", "Todos" }));
		cbmStatus.setToolTipText("Filtra os registros a serem exibidos.");
		cbmStatus.setActionCommand("cbmStatus");
		cbmStatus.setMaximumSize(new Dimension(100, 18));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		PanelFilter.add(cbmStatus, gridBagConstraints);

		lblStatus.setText("Status :");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		PanelFilter.add(lblStatus, gridBagConstraints);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The gap between the toolbar and the filter panel is 193 at preferred size but may grow
		// to Short.MAX_VALUE. Extra width therefore pushes the filter and page panels to the right
		// edge, while the scroll pane below stretches from 666 to the full width.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout
				.createSequentialGroup()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addComponent(ToolbarDetail, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED, 193, Short.MAX_VALUE)
								.addComponent(PanelFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(PanelPage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addComponent(ScrollPaneDetail, GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE))
				.addContainerGap()));
		// The top row is 32 pixels high by default, with the three bars aligned at the top, and
		// the scroll pane takes the remaining height from 228 upward.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(Alignment.TRAILING)
						.addComponent(PanelFilter, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
						.addComponent(PanelPage, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
						.addComponent(ToolbarDetail, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(ScrollPaneDetail, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)));
	}
	
	/**
	 * Retorna qual o registro selecionado no grid com o filtro aplicado.
	 * 
	 * @return
	 */
	public int getSelectedRow() {
		// Index in the view, which sorting and filtering can reorder; -1 means no row is selected
		// and is returned as is.
		int viewRow = gridDetail.getSelectedRow();
		if (viewRow < 0) {
			return viewRow;
		}
		// Example: if the filter hides model row 0, view row 0 is model row 1. The model index is
		// what getObject and the row list expect.
		return gridDetail.convertRowIndexToModel(viewRow);
	}
	
	/**
	 * Ocultar ou mostrar Panel do filtro.
	 * 
	 * @param Value
	 */
	public void setPanelFilter(boolean Value) {
		PanelFilter.setVisible(Value);
	}
	
	/**
	 * Ocultar ou mostrar Panel da paginação.
	 * 
	 * @param Value
	 */
	public void setPanelPage(boolean Value) {
		PanelPage.setVisible(Value);
	}
	
	/**
	 * Setar como habilitado ou não botão de novo registro.
	 * 
	 * @param Value
	 */
	public void setEnabledBtnNew(boolean Value) {
		btnNew.setEnabled(Value);
	}
	
	/**
	 * Setar como habilitado ou não botão de editar registro.
	 * 
	 * @param Value
	 */
	public void setEnabledBtnEdit(boolean Value) {
		btnEdit.setEnabled(Value);
	}
	
	/**
	 * Setar como habilitado ou não botão de excluir.
	 * 
	 * @param Value
	 */
	public void setEnabledBtnDelete(boolean Value) {
		btnDelete.setEnabled(Value);
	}
	
	/**
	 * Retorna verdadeiro ou falso para o botão de incluir.
	 * 
	 * @return
	 */
	public boolean isEnabledBtnNew() {
		return btnNew.isEnabled();
	}
	
	/**
	 * Retorna verdadeiro ou falso para o botão de editar.
	 * 
	 * @return
	 */
	public boolean isEnabledBtnEdit() {
		return btnEdit.isEnabled();
	}
	
	/**
	 * Retorna verdadeiro ou falso para o botão de excluir.
	 * 
	 * @return
	 */
	public boolean isEnabledBtnDelete() {
		return btnDelete.isEnabled();
	}
	
	/**
	 * Habilita apenas o botão de Novo.
	 */
	public void setEnabledGrid() {
		// Leaves edit and delete off, matching a grid with no selected row, the same state
		// setGridData sets after loading.
		setEnabledBtnNew(true);
		setEnabledBtnEdit(false);
		setEnabledBtnDelete(false);
	}
	
	/**
	 * Desabilita todos os botões.
	 */
	public void setDisabledGrid() {
		setEnabledBtnNew(false);
		setEnabledBtnEdit(false);
		setEnabledBtnDelete(false);
	}
	
	/**
	 * Mostrar ou ocultar o botão de editar registro.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnEdit(boolean Value) {
		btnEdit.setVisible(Value);
	}
	
	/**
	 * Mostrar ou ocultar o botão de novo registro.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnNew(boolean Value) {
		btnNew.setVisible(Value);
	}

	/**
	 * Mostrar ou ocultar botão de excluir registro.
	 * 
	 * @param Value
	 */
	public void setVisibleBtnDelete(boolean Value) {
		btnDelete.setVisible(Value);
	}
	
	/**
	 * Setar qual classe é o TableModel.
	 * 
	 * @param value
	 */
	public void setTableModel(String value) {
		this.tableModel = value;
	}
	
	/**
	 * Retorna a lista de registros que é exibido no grid.
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getGridData() {
		// Valid only after setGridData has installed an AbstractCRUDTableModel. Until then the
		// table holds the DefaultTableModel from initComponents, and this cast throws
		// ClassCastException.
		return ((AbstractCRUDTableModel)gridDetail.getModel()).getRows();
	}
	
	/**
	 * Retorna o item selecionado no grid.
	 * 
	 * @return
	 */
	public Object getSelectedItem() {
		// Passes the model index from getSelectedRow, which is -1 when no row is selected; what
		// that yields depends on the model's getObject.
		return ((AbstractCRUDTableModel)gridDetail.getModel()).getObject(getSelectedRow());
	}
	
	/**
	 * Carrega o grid com o model recebido e aplica o filtro no grid.
	 * 
	 * @param value
	 */
	@SuppressWarnings("rawtypes")
	public void setGridData(List value) {
		// Null when the class named by tableModel cannot be built. getTableModel has then shown a
		// dialog, and the grid keeps its previous model, sorter and button states.
		AbstractCRUDTableModel TableModel = getTableModel(value);

		if (TableModel != null) {
			// A fresh sorter for each load, so a filter set on an earlier model never carries over
			// to this one.
			sorter = new TableRowSorter<>(TableModel);
			gridDetail.setModel(TableModel);
			// Must come after setModel. With auto-created sorters on, setModel installs its own
			// sorter, and this line replaces it with the field that newFilter later changes.
			gridDetail.setRowSorter(sorter);
			// The new model has no selected row, so edit and delete follow it, as on a row click.
			setEnabledBtnEdit(false);
			setEnabledBtnDelete(false);
			// The model supplies the filter map; an empty map leaves every row visible.
			newFilter(TableModel.getFilterColumn());

			// Fetched after setModel because the table rebuilds its columns from the new model, so
			// a column model read earlier would no longer match.
			TableColumnModel columnModel = this.gridDetail.getColumnModel();
			String coluna[] = TableModel.getColumnsName();
			int tamanho[] = TableModel.getColumnsWidth();

			// The width array needs an entry for every column name, and the table needs at least
			// that many columns, or getColumn and the array reads throw.
			for (int i = 0; i < TableModel.getColumnsName().length; i++) {
				columnModel.getColumn(i).setHeaderValue(coluna[i]);
				columnModel.getColumn(i).setPreferredWidth(tamanho[i]);
				columnModel.getColumn(i).setMinWidth(tamanho[i]);
				// Equal preferred, minimum and maximum widths fix the column: a width entry of 80
				// gives a column of exactly 80 pixels that the user cannot resize.
				columnModel.getColumn(i).setMaxWidth(tamanho[i]);
			}
		}
	}
	
	/**
	 * Aplica o filtro passado no grid.
	 * 
	 * @param value
	 */
	public void newFilter(Map value) {
		// An empty map applies no filter and leaves the sorter's current filter as it was. Both
		// entries are read through toString, so a missing key throws NullPointerException and a
		// non-integer text throws NumberFormatException.
		if (value.size() > 0) {
			int valueFilter = new Integer(value.get("filter").toString());
			int column = new Integer(value.get("column").toString());
			RowFilter<AbstractCRUDTableModel, Object> rf = null;

			try {
				// Keeps only rows whose value in the given column is a Number not equal to
				// valueFilter. For example, filter 0 with column 3 hides every row whose fourth
				// column holds 0.
				rf = RowFilter.numberFilter(ComparisonType.NOT_EQUAL, valueFilter, column);
			} catch (PatternSyntaxException e) {
				return;
			}

			// Changes the sorter built by the latest setGridData; before any setGridData this
			// field is still null.
			sorter.setRowFilter(rf);
		}
	}
	
	@SuppressWarnings("rawtypes")
	private AbstractCRUDTableModel getTableModel(List value) {
		Class classe = null;
		Constructor construtor;
		AbstractCRUDTableModel obj1 = null;

		try {
			// Throws NullPointerException, which is not caught here, if setTableModel was never
			// called.
			classe = Class.forName(tableModel);
			// The class needs a public constructor whose parameter type is exactly java.util.List.
			// One taking ArrayList or Collection is not found and ends in NoSuchMethodException.
			construtor = classe.getConstructor(List.class);
			obj1 = (AbstractCRUDTableModel) construtor.newInstance(value);

		} catch (InstantiationException ex) {
			JOptionPane.showMessageDialog(null, "InstantiationException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (IllegalAccessException ex) {
			JOptionPane.showMessageDialog(null, "IllegalAccessException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (IllegalArgumentException ex) {
			JOptionPane.showMessageDialog(null, "IllegalArgumentException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (InvocationTargetException ex) {
			JOptionPane.showMessageDialog(null, "InvocationTargetException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (NoSuchMethodException ex) {
			JOptionPane.showMessageDialog(null, "NoSuchMethodException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (SecurityException ex) {
			JOptionPane.showMessageDialog(null, "SecurityException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		} catch (ClassNotFoundException ex) {
			JOptionPane.showMessageDialog(null, "ClassNotFoundException", "Diálogo", JOptionPane.INFORMATION_MESSAGE);
		}

		return obj1;
	}
	
	/**
	 * Adiciona os listeners nos botões da classe.
	 * 
	 * @param listener
	 */
	public void setDetailActionListener (ActionListener listener) {
		// The same listener gets all eight sources, so it tells them apart by action command or by
		// source; the four navigation buttons have no action command set here. Each call adds the
		// listener again, so registering the same listener twice makes it run twice per click.
		btnNew.addActionListener(listener);
		btnEdit.addActionListener(listener);
		btnDelete.addActionListener(listener);
		btnFirst.addActionListener(listener);
		btnPrior.addActionListener(listener);
		btnNext.addActionListener(listener);
		btnLast.addActionListener(listener);
		cbmStatus.addActionListener(listener);
	}
	
	/**
	 * Adiciona os listeners de MouseClick no grid.
	 * 
	 * @param listener
	 */
	public void setDetailMouseListener (MouseListener listener) {
		// Added to the table itself, so clicks on the column header do not reach this listener.
		gridDetail.addMouseListener(listener);
	}
	
	/**
	 * Setar o nome do grid.
	 * 
	 * @param value
	 */
	public void setGridDetailName (String value) {
		gridDetail.setName(value);
	}
	
	/**
	 * Retornar o nome do grid.
	 * 
	 * @return
	 */
	public String getGridDetailName () {
		return gridDetail.getName();
	}
	
	/**
	 * Retornar o nome do formName.
	 * 
	 * @return
	 */
	public String getFormName() {
		return formName;
	}

	/**
	 * Setar o nome do formName.
	 * 
	 * @param formName
	 */
	public void setFormName(String formName) {
		this.formName = formName;
	}

	// Variables declaration - do not modify
	private JButton btnDelete;
	private JButton btnEdit;
	private JButton btnFirst;
	private JButton btnLast;
	private JButton btnNew;
	private JButton btnNext;
	private JButton btnPrior;
	private JComboBox cbmStatus;
	private JTable gridDetail;
	private JLabel lblStatus;
	private JPanel PanelFilter;
	private JPanel PanelPage;
	private JTextField Page;
	private JScrollPane ScrollPaneDetail;
	private JToolBar ToolbarDetail;
	/**
	 * Rebuilt by each successful setGridData and used by newFilter, so both refer to the model
	 * currently shown.
	 */
	private TableRowSorter<AbstractCRUDTableModel> sorter;
	// End of variables declaration
}
