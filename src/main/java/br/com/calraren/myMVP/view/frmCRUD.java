/*
 * Builds a configurable create, edit and search dialog. Concrete subclasses supply a data panel
 * and load field lists, and every list entry names a Swing component that is found in that panel
 * by a recursive name search. The enable, read-only, focus, size, format, combo, foreign-key and
 * detail-grid methods each walk one list, change the matching components and skip names that are
 * not found. Values move by reflection between the held entity and the components:
 * bindingViewFromModel calls get plus the field name, and bindingModelFromView calls set plus the
 * field name. The lists and the entity are shared state, so they must be set before the methods
 * that read them.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.detail.GridDetail;
import br.com.calraren.myMVP.iface.ICRUDView;
import br.com.calraren.myMVP.model.Detail;
import br.com.calraren.myMVP.model.Domain;
import br.com.calraren.myMVP.model.DomainItem;
import br.com.calraren.myMVP.model.Form;
import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.presenter.CRUDFocusListener;
import br.com.calraren.myMVP.presenter.ForeignKeyActionListener;
import br.com.calraren.myMVP.presenter.ForeignKeyFocusListener;
import br.com.calraren.myMVP.presenter.ForeignKeyKeyPressedListener;
import br.com.calraren.myMVP.presenter.PresenterTemplate;
import br.com.calraren.myMVP.util.BigDecimalUtil;
import br.com.calraren.myMVP.util.BooleanUtil;
import br.com.calraren.myMVP.util.DateUtil;
import br.com.calraren.myMVP.util.FixedSizeJTextField;
import br.com.calraren.myMVP.util.FormattedDateKeyPressedListener;
import br.com.calraren.myMVP.util.IntegerUtil;
import br.com.calraren.myMVP.util.JDateInputVerifier;
import br.com.calraren.myMVP.util.StringUtil;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

/**
 * Subclasses implement initConfigXml, getPanelData and setBackgroundColor; the name-based methods
 * below all work inside the panel that getPanelData returns.
 */
public abstract class frmCRUD extends javax.swing.JDialog implements ICRUDView {

		//lista de campos co component com atibuto read only
    private List<FormField> fieldsReadOnlyNew = new ArrayList<FormField>();
    /**
     * Same role as the list above, but applied by fieldsReadOnlyEdit when an existing record is
     * edited.
     */
    private List<FormField> fieldsReadOnlyEdit = new ArrayList<FormField>();
    //lista de campos com componente com atributo apenas para filtro(search)
    private List<FormField> fieldsFilterSearch = new ArrayList<FormField>();
    /**
     * Fields switched on, with the enabled colour, by both enabledFieldsNewRecord and
     * enabledFieldsEditRecord.
     */
    private List<FormField> fieldsEnabled = new ArrayList<FormField>();
    /**
     * Fields bound to the entity: each name is appended to "get" and "set" to reach the entity's
     * accessors, so a field named Code needs getCode and setCode, and its component must carry the
     * same name.
     */
    private List<FormField> fieldsEntity = new ArrayList<FormField>();
    //Lista de campos do tipo COMBOBOX
    private List<FormField> fieldsComboBox = new ArrayList<FormField>();
    //lista de detalhes tipo grid
    private List<Detail> fieldsDetail = new ArrayList<Detail>();
    //Nome do campo com foco inicial para o modo (N - New, E - Edit, S - Search)
    private String fieldsFocusNewRecord = "";
    private String fieldsFocusEditRecord = "";
    private String fieldsFocusSearchRecord = "";
    //irá assumir a entidade atual que a View esta preenchendo
    private Object entity = null;
    /**
     * Set whole by setFormField or built from a string by configForm; no other method here reads
     * it.
     */
    private Form formField;
    
    /**
     * Converts dates to and from dd/MM/yyyy text for binding; setFieldsFormatted gives the date
     * formatter the same pattern, so text written on load parses back on save.
     */
    DateUtil DataConvert = new DateUtil("dd/MM/yyyy");
		/**
		 * Helpers that turn component text and selections into the typed values the entity setters
		 * take, and back.
		 */
		IntegerUtil IntegerConvert = new IntegerUtil();
		BigDecimalUtil BigDecimalConvert = new BigDecimalUtil();
		StringUtil StringConvert = new StringUtil();
		BooleanUtil BooleanConvert = new BooleanUtil();
		    
    /**
     * Both constructors pass the owner to JDialog and then run the same setup, so a dialog owned
     * by a frame is configured the same way as one owned by another dialog.
     */
    public frmCRUD(java.awt.Frame parent) {
        super(parent);
        initCRUD();
    }
    
    public frmCRUD(javax.swing.JDialog parent) {
        super(parent);
        initCRUD();
    }
    
    /**
     * enableEvents lets window events reach processWindowEvent even with no listener registered.
     * initComponents runs before initConfigXml so the content pane already has its layout. Java
     * runs the subclass's initConfigXml from this constructor, before that subclass's own field
     * initializers have run.
     */
    private void initCRUD() {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        initComponents();
        initConfigXml();
    }
    public abstract void initConfigXml();
    /**
     * Root of every name search in this class: each method that looks up a configured field starts
     * from this panel.
     */
    public abstract javax.swing.JPanel getPanelData();
    public abstract void setBackgroundColor();
    
    /**
     * Dispose on close releases the dialog rather than hiding it; this first pack sizes the
     * still-empty dialog, and packAndVisible packs again before showing it.
     */
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CRUD");
        setFont(new Font("Verdana", 0, 10));
        setName("frmCRUD"); 
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());
        pack();
    }    
    
    public void initBackgroudColor(){
			getPanelData().setBackground(BACKGROUNDFORM);
    }
    
    public javax.swing.JDialog getForm(){
        return this;
    }
    
    /**
     * A null reference component centres the dialog on the screen; it is then packed to its
     * current preferred size and shown.
     */
    public void packAndVisible(){
        this.setLocationRelativeTo(null);
        pack();
        setVisible(true);
    }
    
    public void Close(){
        dispose();
    }
    
    /**
     * Only direct children get the button colour; components nested deeper keep their own.
     */
    public void setToolBarBackground(javax.swing.JComponent contenier, Color clToolBar, Color clButton){
        contenier.setBackground(clToolBar);
        for (int i = 0 ; i < contenier.getComponentCount(); i++)
            contenier.getComponent(i).setBackground(clButton);
    }
    
    /**
     * For each top-level menu, items with no sub-elements get the item colour. An item with
     * sub-elements is a submenu: JMenu.getComponent returns the menu itself, so the cast yields
     * it, and setMenuBackground paints its whole tree with the menu colour, not the item colour.
     */
    public void setMenuBarBackground(JMenuBar jMyMenu, Color clMenu, Color clMenuItem){
        int qteMenu = jMyMenu.getMenuCount();
        jMyMenu.setBackground(clMenu);
        for (int i = 0; i < qteMenu; i++){
            int y = jMyMenu.getMenu(i).getItemCount();
            for (int x = 0; x < y; x++){
                int xy = 0;
                // getItem returns null for a separator, so this NullPointerException is swallowed,
                // xy stays 0 and the setBackground attempt on the next line also fails silently.
                try{ xy = jMyMenu.getMenu(i).getItem(x).getSubElements().length; }catch(Exception e){;}
                if (xy == 0) try{ jMyMenu.getMenu(i).getItem(x).setBackground(clMenuItem); }catch(Exception e){;}
                else{
                    JMenu menuz = (JMenu) jMyMenu.getMenu(i).getItem(x).getComponent();
                    setMenuBackground(menuz, clMenu);
                }
            }
        }
    }
    
    /**
     * Recursive walk for nested submenus: every leaf item at any depth gets clMenu, and separators
     * are passed over by the same swallowed exceptions.
     */
    private void setMenuBackground(JMenu jMenu, Color clMenu){
        int z = jMenu.getItemCount();
        for (int x1 = 0; x1 < z; x1++){
            int xy = 0;
            try{ xy = jMenu.getItem(x1).getSubElements().length; }catch(Exception e){;}
            if (xy == 0) try{ jMenu.getItem(x1).setBackground(clMenu); }catch(Exception e){;}
            else{
                JMenu menuz = (JMenu) jMenu.getItem(x1).getComponent();
                setMenuBackground(menuz, clMenu);
            }
        }
    }
    
    /**
     * Colours only the direct children; a child that is not a JComponent makes the cast throw
     * ClassCastException.
     */
    public void setBackgroundContainer(javax.swing.JComponent contenier, Color color){
        if (contenier.getComponentCount() > 0){
            for (int i = 0 ; i < contenier.getComponentCount(); i++)
                setBackgroundComponente((JComponent) contenier.getComponent(i), color);
        }
    }
    
    private void setBackgroundComponente(JComponent componente, Color color){
        componente.setBackground(color);
    }
    
    /**
     * Disables every configured detail grid that exists in the panel; a detail name with no
     * matching component is skipped.
     */
    public void disabledDetail(){
        for (int i = 0; i < fieldsDetail.size(); i++) {
            Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
            if (comp != null)
                ((GridDetail) comp).setDisabledGrid();
        }
    }
    
    /**
     * Turns on the New button of each configured grid found in the panel; enabledButtonsDetail
     * later reads that button's state to choose between enabling Edit and Delete and disabling the
     * grid.
     */
    public void btnNewDetailEnabled(){
        for (int i = 0; i < fieldsDetail.size(); i++) {
            Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
            if (comp != null)
                ((GridDetail) comp).setEnabledBtnNew(true);
        }
    }
    
    /**
     * Order matters: everything in fieldsEnabled is enabled first, and the read-only list then
     * disables its own entries, so a field in both lists ends disabled. Swapping the calls would
     * leave it editable.
     */
    public void enabledFieldsNewRecord(){
        setEnabledFields(true, fieldsEnabled);
        fieldsReadOnlyNew();
        btnNewDetailEnabled();
    }

    /**
     * Same sequence as for a new record, but with the edit read-only list.
     */
    public void enabledFieldsEditRecord(){
        setEnabledFields(true, fieldsEnabled);
        fieldsReadOnlyEdit();
        btnNewDetailEnabled();
    }
    
    public List<FormField> getFieldsReadOnlyNew() {
        return fieldsReadOnlyNew;
    }
     
    public void setFieldsReadOnlyNew(List<FormField> fieldsReadOnlyNew) {
        this.fieldsReadOnlyNew = fieldsReadOnlyNew;
    }

    public List<FormField> getFieldsReadOnlyEdit() {
        return fieldsReadOnlyEdit;
    }
     
    public void setFieldsReadOnlyEdit(List<FormField> fieldsReadOnlyEdit) {
        this.fieldsReadOnlyEdit = fieldsReadOnlyEdit;
    }

    public List<FormField> getFieldsFilterSearch() {
        return fieldsFilterSearch;
    }

    public void setFieldsFilterSearch(List<FormField> fieldsFilterSearch) {
        this.fieldsFilterSearch = fieldsFilterSearch;
    }
    
    public List<FormField> getFieldsEnabled() {
        return fieldsEnabled;
    }

    public void setFieldsEnabled(List<FormField> fieldsEnabled) {
        this.fieldsEnabled = fieldsEnabled;
    }
        
    /**
     * Disables each listed component and greys it with the disabled colour. It also disables the
     * search button named by fields_button_search when that name is non-empty and found.
     */
    public void fieldsReadOnlyNew(){
        for (int i = 0; i < fieldsReadOnlyNew.size(); i++) {
            Component comp = getSearchComponent(fieldsReadOnlyNew.get(i).getName(), getPanelData());
            if (comp != null){
                comp.setEnabled(false);
                comp.setBackground(BACKGROUNDFIELDSDISABLED);
                if  ((fieldsReadOnlyNew.get(i).getFields_button_search() != null) && (!fieldsReadOnlyNew.get(i).getFields_button_search().equals(""))){
                        Component comp1 = getSearchComponent(fieldsReadOnlyNew.get(i).getFields_button_search(), getPanelData());
                        if (comp1 != null){
                            comp1.setEnabled(false);
                        }
                }
            }
        }
    }
    
    /**
     * Depth-first search by component name: each child's subtree is searched before the child's
     * own name is checked, and the first match in component order wins. GridDetail subtrees are
     * never entered, so a grid can be found by its name but its inner components cannot. Any
     * exception here, such as a top-level child failing the JComponent cast, ends the whole search
     * with null, the same result as no match.
     */
    public Component getSearchComponent(String name, JPanel painel){
        try{
            java.awt.Component[] lista = painel.getComponents();
            if (lista != null){
                for (int i = 0; i < lista.length; i++) {
                    if (((JComponent) lista[i]).getComponents().length > 0)
                        if (!(lista[i] instanceof GridDetail)) {
                            Component aux = getSearchComponentRec(name, (JComponent) lista[i]);
                            if (aux != null)
                                return aux;
                        }
                    // getName stays null unless setName was called, so unnamed components are
                    // skipped here.
                    if (lista[i].getName() != null)
                        if (lista[i].getName().equals(name))
                             return lista[i];
                }
            }
            return null;
        }catch(Exception e){
            return null;
        }
    }
    
    /**
     * Same walk as getSearchComponent for nested containers; an exception here returns null to the
     * caller, which then goes on checking the remaining siblings.
     */
    private Component getSearchComponentRec(String name, JComponent conteiner){
        try{
            java.awt.Component[] lista = conteiner.getComponents();
            if (lista != null){
                for (int i = 0; i < lista.length; i++) {
                    if (((JComponent) lista[i]).getComponents().length > 0)
                        if (!(lista[i] instanceof GridDetail)) {
                            Component aux = getSearchComponentRec(name, (JComponent) lista[i]);
                            if (aux != null)
                                return aux;
                        }
                    if (lista[i].getName() != null)
                        if (lista[i].getName().equals(name))
                             return lista[i];
                }
            }
            return null;
        }catch(Exception e){
            return null;
        }
    }
    
    /**
     * Edit-mode counterpart of fieldsReadOnlyNew, with the same search-button handling.
     */
    public void fieldsReadOnlyEdit(){
        for (int i = 0; i < fieldsReadOnlyEdit.size(); i++) {
            Component comp = getSearchComponent(fieldsReadOnlyEdit.get(i).getName(), getPanelData());
            if (comp != null){
                comp.setEnabled(false);
                comp.setBackground(BACKGROUNDFIELDSDISABLED);
                if  ((fieldsReadOnlyEdit.get(i).getFields_button_search() != null) && (!fieldsReadOnlyEdit.get(i).getFields_button_search().equals(""))){
                        Component comp1 = getSearchComponent(fieldsReadOnlyEdit.get(i).getFields_button_search(), getPanelData());
                        if (comp1 != null){
                            comp1.setEnabled(false);
                        }
                }
            }
        }
    }

    /**
     * value sets both the enabled flag and the background: true gives BACKGROUNDFIELDSENABLED and
     * false gives BACKGROUNDFIELDSDISABLED. The linked search button follows only the enabled flag
     * and keeps its colour.
     */
    public void setEnabledFields(boolean value, List<FormField> lista) {
    	 for (int i = 0; i < lista.size(); i++) {
          Component comp = getSearchComponent(lista.get(i).getName(), getPanelData());
          if (comp != null){
              comp.setEnabled(value);
              comp.setBackground((value?BACKGROUNDFIELDSENABLED:BACKGROUNDFIELDSDISABLED));
              if  ((lista.get(i).getFields_button_search() != null) && (!lista.get(i).getFields_button_search().equals(""))){
                      Component comp1 = getSearchComponent(lista.get(i).getFields_button_search(), getPanelData());
                      if (comp1 != null){
                          comp1.setEnabled(value);
                      }
              }
          }
      }
    }
    
    
		/**
		 * Adds a new CRUDFocusListener to each entity field that is found, and each call adds
		 * another one to every such field.
		 */
		public void setFocusActionListener() {
      for (int i = 0; i < fieldsEntity.size(); i++) {
      	String field = fieldsEntity.get(i).getName();
        Component comp = getSearchComponent(field, getPanelData());
          if (comp != null)
          	comp.addFocusListener(new CRUDFocusListener());
        }
    	}
    
    public String getFieldsFocusNewRecord() {
        return fieldsFocusNewRecord;
    }

    public void setFieldsFocusNewRecord(String fieldsFocusNewRecord) {
        this.fieldsFocusNewRecord = fieldsFocusNewRecord;
    }

    public String getFieldsFocusEditRecord() {
        return fieldsFocusEditRecord;
    }

    public void setFieldsFocusEditRecord(String fieldsFocusEditRecord) {
        this.fieldsFocusEditRecord = fieldsFocusEditRecord;
    }
    
    public String getFieldsFocusSearchRecord() {
        return fieldsFocusSearchRecord;
    }

    public void setFieldsFocusSearchRecord(String fieldsFocusSearchRecord) {
        this.fieldsFocusSearchRecord = fieldsFocusSearchRecord;
    }
    
    /**
     * When the configured name matches no component, focus stays where it is; a match is cast to
     * JComponent before grabFocus.
     */
    public void setFocusNewRecord(){
        Component comp = getSearchComponent(fieldsFocusNewRecord, getPanelData());
        if (comp != null)
            ((JComponent) comp).grabFocus();
    }
    
    public void setFocusEditRecord(){
        Component comp = getSearchComponent(fieldsFocusEditRecord, getPanelData());
        if (comp != null)
            ((JComponent) comp).grabFocus();
    }
    
    public void setFocusSearchRecord(){
        Component comp = getSearchComponent(fieldsFocusSearchRecord, getPanelData());
        if (comp != null)
            ((JComponent) comp).grabFocus();
    }

		public Object getEntity() {
        return entity;
    }
    
    public void setEntity(Object entity) {
        this.entity = entity;
    }
		/**
		 * A null value keeps the current entity but still refreshes the components from it, so
		 * setModel(null) reloads the view from the entity already held.
		 */
		public void setModel(Object value) {
        if (value != null) setEntity(value);
        bindingViewFromModel();
    }

    /**
     * Writes the components into the held entity and returns that same object, so the entity
     * passed to setModel is changed in place.
     */
    public Object getModel() {
        bindingModelFromView();
        return getEntity();
    }
    
    /**
     * Percorre o combobox e retorna o índice do item cuja chave é igual a key
     * @param key chave procurada
     * @param aux combobox
     * @return índice do item ou -1 se não encontrado
     */
    public int getDomainItem(String key, Component aux){
        // The scan selects every item in turn, so the combo fires its selection events and ends on
        // the match or, when nothing matches, on its last item; an empty combo gives -1 at once.
        // Example: with keys A, B and C, key B returns 1, while key Z returns -1 after leaving C
        // selected, and bindingViewFromModel then clears the selection with setSelectedIndex(-1).
        for (int i = 0; i < ((JComboBox) aux).getItemCount(); i++) {
            JComboBox myComp = (JComboBox) aux;
            myComp.setSelectedIndex(i);
            DomainItem obj1 = (DomainItem) myComp.getSelectedItem();
            if (obj1.getKey().equals(key))
                return i;
        }
        return -1;
    }
    
    /**
     * Retorna a CHAVE do item selecionado no combobox
     * @param aux combobox
     * @return chave do item selecionado ou null se nada estiver selecionado
     */
    public Object getDomainItemKey(Component aux){
    	// A negative index means nothing is selected and gives null; otherwise the selected item
    	// must be a DomainItem.
    	if (((JComboBox) aux).getSelectedIndex() >= 0) {
	      DomainItem obj = (DomainItem) ((JComboBox) aux).getSelectedItem();
	      return obj.getKey();
    	}
    	return null;
    }
    
    // component_type: 3 combobox, 5 checkbox, 7 grid de detalhe, 10 campo formatado
    // data_type: 0 texto, 1 inteiro, 2 data, 3 decimal
    public void bindingViewFromModel(){
        // Each getter is found with getMethod, so it must be public and may be inherited.
        // Component type is tested before data type, so a combo, checkbox or grid is handled by
        // its kind whatever its data type, and any other component, type 10 included, falls
        // through to the data-type branches. A reflection failure shows a dialog and the loop
        // moves on to the next field. A null entity, or a missing component for anything but a
        // grid, throws out of the method uncaught.
        for (int i = 0; i < fieldsEntity.size(); i++) {
            try {
                Class entityTmp = getEntity().getClass();
								String field = fieldsEntity.get(i).getName();
                Component aux = getSearchComponent(field, getPanelData());
                Method m = entityTmp.getMethod("get" +field);                
                Object obj = m.invoke(getEntity());
                // A formatted field keeps its last value apart from its text, and focus lost would
                // revert an empty text to it, so only the text set below is kept.
                if (aux instanceof JFormattedTextField)
                    ((JFormattedTextField) aux).setValue(null);
                // Combo keys are compared as strings, so the property value is turned into text
                // first; a value with no matching key leaves the combo unselected.
                if (fieldsEntity.get(i).getComponent_type() == 3)
                	((JComboBox) aux).setSelectedIndex(getDomainItem(StringConvert.parseString(obj), aux));
								else if (fieldsEntity.get(i).getComponent_type() == 5)
										((JCheckBox) aux).setSelected(BooleanConvert.parseBoolean(obj));
									else if (fieldsEntity.get(i).getComponent_type() == 7) {
													// Only the grid branch tolerates a missing
													// component. For the text branches below, decimals
													// pass through BigDecimalConvert, dates through the
													// dd/MM/yyyy converter, and any other null value
													// becomes empty text.
													if (aux != null) 
														((GridDetail) aux).setGridData((List) obj);
									}
										else if (fieldsEntity.get(i).getData_type() == 3) 
															((JTextComponent) aux).setText(BigDecimalConvert.parseString((BigDecimal) obj));
											else if (fieldsEntity.get(i).getData_type() == 2)
																((JTextComponent) aux).setText(DataConvert.format((Date) obj));
												else ((JTextComponent) aux).setText((obj==null)?"":obj.toString());
                }
                catch (IllegalAccessException ex) {
                    // The exception message is shown for this field, titled with the exception
                    // class name, and binding carries on with the next field.
                    JOptionPane.showMessageDialog(null, ex.getMessage(), "IllegalAccessException ", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (IllegalArgumentException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage(), "IllegalArgumentException ", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (InvocationTargetException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage(), "InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (NoSuchMethodException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage(), "NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (SecurityException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage(), "SecurityException", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    
    /**
     * Setters are looked up with getDeclaredMethod, so unlike the getters they must be declared on
     * the entity's own class, not inherited. Dispatch here goes by data type first: 1 always calls
     * a primitive int setter, 3 a BigDecimal one, 2 a Date one, and every other data type a String
     * setter, or a List setter for grids. Failures give the same per-field dialogs and
     * continuation as in bindingViewFromModel.
     */
    public void bindingModelFromView(){
        for (int i = 0; i < fieldsEntity.size(); i++) {
            try {
            	Class entityTmp 			= entity.getClass();
				String field 				= fieldsEntity.get(i).getName();
                Component aux 				= getSearchComponent(field, getPanelData());
                Class[] stringType 			= { String.class }; // O tipo do parametro setField
                Class[] intType 			= { int.class }; // O tipo do parametro setField
                Class[] BigDecimalType 		= { BigDecimal.class }; // O tipo do parametro setField
                Class[] listType 			= { List.class }; // O tipo do parametro setField
                Class[] dateType 			= { Date.class }; // O tipo do parametro setField
                if (fieldsEntity.get(i).getData_type() == 1) {
                	if (fieldsEntity.get(i).getComponent_type() == 3) {
	          			// A combo with integer data passes its selected key through parseInteger;
	          			// because the setter takes a primitive int, Method.invoke throws
	          			// IllegalArgumentException, reported in a dialog, if that conversion
	          			// yields null.
	          			Object[] parameters1 = { IntegerConvert.parseInteger(getDomainItemKey(aux)) };
	          			Method m = entityTmp.getDeclaredMethod("set" +field, intType);
	          			m.invoke(entity, parameters1);
	          		}
                	else if (fieldsEntity.get(i).getComponent_type() == 5){
          					// A checkbox is stored as an int, made by BooleanConvert.parseInt from
          					// its checked state.
          					Object[] parameters1 = { BooleanConvert.parseInt(((JCheckBox) aux).isSelected()) };
          					Method m = entityTmp.getDeclaredMethod("set" +field, intType);
                  m.invoke(entity, parameters1);
                }
                else {
										Object[] parameters1 = { IntegerConvert.parseInteger(((JTextComponent) aux).getText()) };
                    Method m = entityTmp.getDeclaredMethod("set" +field, intType);
                    m.invoke(entity, parameters1);
                }
              }
              else if (fieldsEntity.get(i).getData_type() == 3) {
              			// Decimal and date fields are cast to JFormattedTextField, so their
              			// components must be formatted fields; a plain text field throws
              			// ClassCastException here, and it is not caught.
              			Object[] parameters2 = { BigDecimalConvert.parseBigDecimal(((JFormattedTextField) aux).getText()) };
              			Method m = entityTmp.getDeclaredMethod("set" +field, BigDecimalType);
              			m.invoke(entity, parameters2);
              }
              else if (fieldsEntity.get(i).getData_type() == 2) {
              			// The text is parsed with the dd/MM/yyyy converter, the same pattern as
              			// the formatter set in setFieldsFormatted.
              			Object[] parameters2 = { DataConvert.parse(((JFormattedTextField) aux).getText()) };
              			Method m = entityTmp.getDeclaredMethod("set" +field, dateType);
              			m.invoke(entity, parameters2);
              }
              else {
              	// For text data a combo stores its selected key as a String; with nothing
              	// selected, the key reaching parseString is null.
              	if (fieldsEntity.get(i).getComponent_type() == 3) {
          					Object[] parameters1 = { StringConvert.parseString(getDomainItemKey(aux)) };
          					Method m = entityTmp.getDeclaredMethod("set" +field, stringType);
                  	m.invoke(entity, parameters1);
                }
              	else 
                	if (fieldsEntity.get(i).getComponent_type() == 7) {
              				// Grid rows are written back only on this branch, so a grid field
              				// needs a data type other than 1, 2 or 3.
              				Object[] parameters1 = { ((GridDetail) aux).getGridData() };
              				Method m = entityTmp.getDeclaredMethod("set" +field, listType);
              				m.invoke(entity, parameters1);
                	}
                  else {
                  	// Plain text goes to the setter exactly as typed, without trimming.
                  	Object[] parameters2 = { ((JTextComponent) aux).getText() };
                  	Method m = entityTmp.getDeclaredMethod("set" +field, stringType);
                  	m.invoke(entity, parameters2);
                  }
                }
            }
            
            catch (IllegalAccessException ex) {
          			JOptionPane.showMessageDialog(null, ex.getMessage(), "IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
          }
          catch (IllegalArgumentException ex) {
          		JOptionPane.showMessageDialog(null, ex.getMessage(), "IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
          }
          catch (InvocationTargetException ex) {
          		JOptionPane.showMessageDialog(null, ex.getMessage(), "InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
          }
          catch (NoSuchMethodException ex) {
          		JOptionPane.showMessageDialog(null, ex.getMessage(), "NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
          }
          catch (SecurityException ex) {
          		JOptionPane.showMessageDialog(null, ex.getMessage(), "SecurityException", JOptionPane.INFORMATION_MESSAGE);
          }
      }
    }

	/**
	 * Gives each listed text component a FixedSizeJTextField document built from the entry's size
	 * and false. Replacing the document drops any text already in the component, so values bound
	 * earlier are lost. Non-text components and names that are not found are skipped.
	 */
	public void setFieldsSize(List<FormField> fieldsSize) {
		for (int i = 0; i < fieldsSize.size(); i++) {
			String field = fieldsSize.get(i).getName();
			Component comp = getSearchComponent(field, getPanelData());
			if ((comp != null) && (comp instanceof JTextComponent))
	           if (fieldsSize.get(i).getComponent_type() == 10)
	       	 	((JFormattedTextField) comp).setDocument(new FixedSizeJTextField(fieldsSize.get(i).getSize() , false));
	           else 
	           ((JTextComponent) comp).setDocument(new FixedSizeJTextField(fieldsSize.get(i).getSize(), false));
			
		}
	}
	
	/**
	 * Only component type 10 fields are formatted. Integers default to "#0" and decimals to
	 * "#,##0.00", both with the default locale's symbols: 1234.5 shows as 1,234.50 under an
	 * English locale and 1.234,50 under a Brazilian one. Dates use dd/MM/yyyy, the text that the
	 * binding writes and JDateInputVerifier accepts.
	 */
	public void setFieldsFormatted() {
		for (int i = 0; i < fieldsEntity.size(); i++){
	        String field = fieldsEntity.get(i).getName();
	        Component comp = getSearchComponent(field, getPanelData());
      		// Only components that are found and are of type 10 are touched. Data type 0 gets a
      		// MaskFormatter only when a format string is present. Data type 2 gets a dd/MM/yyyy
      		// DateFormatter, a JDateInputVerifier and a new FormattedDateKeyPressedListener, so
      		// each call adds one more key listener to a date field.
      		if ((comp != null) && (fieldsEntity.get(i).getComponent_type() == 10)){
	            if ((fieldsEntity.get(i).getData_type() == 0) && (fieldsEntity.get(i).getFormat() != null) && (!fieldsEntity.get(i).getFormat().equals("")))
							try {
								((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter(fieldsEntity.get(i).getFormat())));
							} catch (ParseException e) {
								// An invalid mask is only printed here, and the field keeps the
								// formatter it already had.
								e.printStackTrace();
							}							
						else if (fieldsEntity.get(i).getData_type() == 1){
							// An integer field uses its own DecimalFormat pattern when one is
							// given, or "#0" otherwise, which shows 42 as 42 with no grouping. An
							// invalid pattern makes the DecimalFormat constructor throw
							// IllegalArgumentException, which is not caught.
							if ((fieldsEntity.get(i).getFormat() != null) && (!fieldsEntity.get(i).getFormat().equals(""))){
									((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new  NumberFormatter(new DecimalFormat( fieldsEntity.get(i).getFormat() ))));
							}
      					else
      						((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new  NumberFormatter(new DecimalFormat("#0"))));
      					}
      					else if (fieldsEntity.get(i).getData_type() == 2) {
      								((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(new SimpleDateFormat("dd/MM/yyyy"))));
      								((JFormattedTextField) comp).setInputVerifier(new JDateInputVerifier((JFormattedTextField) comp));
      								((JFormattedTextField) comp).addKeyListener(new FormattedDateKeyPressedListener());
						}
      					else if (fieldsEntity.get(i).getData_type() == 3){
      						  // Decimals without a pattern use "#,##0.00", which pads to two
      						  // places, so 7 shows as 7.00 under an English locale.
      						  if ((fieldsEntity.get(i).getFormat() != null) && (!fieldsEntity.get(i).getFormat().equals(""))){
      						  		((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new  NumberFormatter(new DecimalFormat( fieldsEntity.get(i).getFormat() ))));
      						 }
      						 else 
      								((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new  NumberFormatter(new DecimalFormat("#,##0.00"))));
	            }
      		}
        }
    }
	
	/**
	 * Only text components are wired. Search type 1 gets a ForeignKeyFocusListener bound to the
	 * presenter. Type 2 gets a ForeignKeyKeyPressedListener, plus a
	 * ForeignKeyExecuteActionListeners on the named search button when that name is set and is a
	 * JButton. Any other search type gets no listener, and each call adds its listeners again.
	 */
	public void setForeignKeyListener(List<FormField> fields, PresenterTemplate presenter){
		for (int i = 0; i < fields.size(); i++) {
	        String field = fields.get(i).getName();
	        Component comp = getSearchComponent(field, getPanelData());
			if ((comp != null) && (comp instanceof JTextComponent))
	           if (fields.get(i).getFields_type_search() == 1)
	        	   ((JTextComponent) comp).addFocusListener(new ForeignKeyFocusListener(presenter));
	           else if (fields.get(i).getFields_type_search() == 2) {
	        	   ((JTextComponent) comp).addKeyListener(new ForeignKeyKeyPressedListener(presenter));
	        	   if  ((fields.get(i).getFields_button_search() != null) && (!fields.get(i).getFields_button_search().equals(""))){
	                    Component comp1 = getSearchComponent(fields.get(i).getFields_button_search(), getPanelData());
	                    if ((comp1 != null) && (comp1 instanceof javax.swing.JButton))
	                        ((JButton) comp1).addActionListener(new ForeignKeyActionListener.ForeignKeyExecuteActionListeners(presenter));
	        	   }
	       }
		}
    }

	public List<FormField> getFieldsEntity() {
			return fieldsEntity;
	}
	
	public void setFieldsEntity(List<FormField> fieldsEntity) {
			this.fieldsEntity = fieldsEntity;
	}
	
	public Form getFormField() {
		return formField;
	}

	public void setFormField(Form formField) {
		this.formField = formField;
	}
	
	/**
	 * Replaces any Form set earlier with one built from the given string.
	 */
	public void configForm(String formField) {
		this.formField = new Form(formField);
	}
	
	public List<FormField> getFieldsComboBox() {
		return fieldsComboBox;
	}

	/**
	 * Stores the list and fills each combo with the DomainItem entries of the Domain named by
	 * select_file_items. Items are appended, so calling this twice duplicates them. A listed name
	 * that has a source but no component fails on addItem with a NullPointerException.
	 * getDomainItem and getDomainItemKey cast every item back to DomainItem.
	 */
	public void setFieldsComboBox(List<FormField> fieldsComboBox) {
		this.fieldsComboBox = fieldsComboBox;
		for (int i = 0; i < this.fieldsComboBox.size(); i++){
	        String field = this.fieldsComboBox.get(i).getName();
	        Component aux = getSearchComponent(field, getPanelData());
	        if ((this.fieldsComboBox.get(i).getSelect_file_items() != null) && (!this.fieldsComboBox.get(i).getSelect_file_items().equals(""))){
	             List<DomainItem> items = new Domain(this.fieldsComboBox.get(i).getSelect_file_items()).getItems();
	             for (int x = 0; x < items.size(); x++)
	                   ((JComboBox) aux).addItem(items.get(x));
	        }
	    }
	}
	
	/*******************************  D E T A I L   (GRID)  *****************************************/
	
	public List<Detail> getFieldsDetail() {
		return fieldsDetail;
	}
	
	/**
	 * Stores the list and gives each grid it finds its table model, its detail name, the form name
	 * and the two listeners; the same listener objects are shared by every grid. A detail name
	 * with no component is skipped.
	 */
	public void setFieldsDetail(List<Detail> fieldsDetail, ActionListener detailActionListener, MouseListener detailMouseclickedListener) {
		this.fieldsDetail = fieldsDetail;
		for (int i = 0; i < this.fieldsDetail.size(); i++) {
			String field 	= this.fieldsDetail.get(i).getName();
			Component aux 	= getSearchComponent(field, getPanelData());
			if (aux != null) {
				((GridDetail) aux).setTableModel(this.fieldsDetail.get(i).getTable_model());
				((GridDetail) aux).setGridDetailName(this.fieldsDetail.get(i).getName());
				((GridDetail) aux).setFormName(this.fieldsDetail.get(i).getForm_name());
				((GridDetail) aux).setDetailActionListener(detailActionListener);
				((GridDetail) aux).setDetailMouseListener(detailMouseclickedListener);
			}
		}
	}
	
	/**
	 * Only grids with the given name are touched. While a grid's New button is on, Edit and Delete
	 * follow the selection: a selected row such as 0 or 3 enables both, and -1 (no selection)
	 * disables both. With New off, the whole grid is disabled.
	 */
	public void enabledButtonsDetail(String gridName) {
		for (int i = 0; i < fieldsDetail.size(); i++) {
			if (fieldsDetail.get(i).getName().equals(gridName)) {
				Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
				if (comp != null) 
					if (((GridDetail) comp).isEnabledBtnNew()){ 
						((GridDetail) comp).setEnabledBtnEdit((((GridDetail) comp).getSelectedRow() >= 0));
						((GridDetail) comp).setEnabledBtnDelete((((GridDetail) comp).getSelectedRow() >= 0));
					}
					else
						((GridDetail) comp).setDisabledGrid();	
			}
		}
	}
 }
