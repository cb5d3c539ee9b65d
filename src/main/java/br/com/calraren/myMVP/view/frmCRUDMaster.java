/*
 * Master CRUD window that puts one ToolBarCRUD in its content pane and forwards each toolbar
 * operation to it. The constructor builds the toolbar, installs the menu bar the toolbar creates,
 * and then colours both, so the toolbar must exist before either step. The search button's caption
 * also works as a two-state flag: "Preparar" means the fields are locked, and "Localizar" means
 * the filter fields are open for input.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.detail.GridDetail;
import br.com.calraren.myMVP.iface.ICRUDMaster;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class frmCRUDMaster extends frmCRUD implements ICRUDMaster {

    /**
     * Created in initComponents; each delegating method below dereferences it, so none of them may
     * run before the constructor finishes.
     */
    private ToolBarCRUD toolBarCRUD1;

    public frmCRUDMaster(Frame parent) {
        super(parent);
        initComponents();
        // Runs after initComponents because the menu bar comes from the toolbar built there;
        // setBackgroundColor then reads that same menu bar, so it must follow this call.
        setJMenuBar(toolBarCRUD1.createMenuBar());

        this.setBackgroundColor();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        toolBarCRUD1 = new ToolBarCRUD();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        getContentPane().add(toolBarCRUD1, gridBagConstraints1);

        // Sizes the window to the preferred size of the toolbar, the only component in the layout.
        pack();
    }//GEN-END:initComponents

    public void setBtnCloseActionListener(ActionListener action) {
        toolBarCRUD1.setBtnCloseActionListener(action);
    }

    public void setToolbarCRUDListener(ActionListener action) {
        toolBarCRUD1.setToolbarCRUDListener(action);
    }

    public void setEnabledNewRecord(boolean enabled) {
        toolBarCRUD1.setEnabledNewRecord(enabled);
    }

    public void setEnabledEditRecord(boolean enabled) {
        toolBarCRUD1.setEnabledEditRecord(enabled);
    }

    public void setEnabledDeleteRecord(boolean enabled) {
        toolBarCRUD1.setEnabledDeleteRecord(enabled);
    }

    public void setEnabledSaveRecord(boolean enabled) {
        toolBarCRUD1.setEnabledSaveRecord(enabled);
    }

    public void setEnabledCancelRecord(boolean enabled) {
        toolBarCRUD1.setEnabledCancelRecord(enabled);
    }

    public void setEnabledSearchRecord(boolean enabled) {
        toolBarCRUD1.setEnabledSearchRecord(enabled);
    }

    public void setEnabledPrintReport(boolean enabled) {
        toolBarCRUD1.setEnabledPrintReport(enabled);
    }

    public void setEnabledClose(boolean value) {
        toolBarCRUD1.setEnabledClose(value);
    }

    public void disabledToolbar() {
        toolBarCRUD1.disabledToolbar();
    }

    @Override
    public void initConfigXml() {
    }

    @Override
    public JPanel getPanelData() {
        return null;
    }

    @Override
    public void setBackgroundColor() {
        this.setMenuBarBackground(toolBarCRUD1.getMenuBar(), BACKGROUNDMENU, BACKGROUNDMENUITEM);
        this.setToolBarBackground(toolBarCRUD1.getToolBarCRUD(), BACKGROUNDTOOLBAR, BACKGROUNDBUTTON);
    }

    public void enabledFieldsSearchRecord() {//Enabled fields or Prepare
        // Toggle: with caption "Preparar" the caption becomes "Localizar" and the filter-search
        // fields are enabled; any other caption, including "Localizar", goes back to "Preparar"
        // and locks the fields through disabledFields.
        if (toolBarCRUD1.getTextSearch().equals("Preparar")) {
            toolBarCRUD1.setTextSearch("Localizar");
            setEnabledFields(true, getFieldsFilterSearch());
        } else {
            toolBarCRUD1.setTextSearch("Preparar");
            disabledFields();
        }
    }

    public void disabledFields() {
        toolBarCRUD1.setTextSearch("Preparar");
        setEnabledFields(false, getFieldsEnabled());
        disabledDetail();
    }

    public GridDetail getGridDetail(String grid_name) {
        // Searches the panel returned by getPanelData; a null result and a component of another
        // type both end in null.
        Component component = getSearchComponent(grid_name, getPanelData());
        if (component instanceof GridDetail) {
            return (GridDetail) component;
        } else {
            return null;
        }
    }

}
