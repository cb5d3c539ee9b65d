/*
 * Defines a dialog form that reuses frmCRUD but places a ToolbarDetail panel in its content pane
 * and installs that panel's menu bar. Several toolbar operations are routed to the detail toolbar:
 * the enable calls for delete, save and cancel show or hide its buttons, and the listener setters
 * forward to it. disabledToolbar does nothing here.
 */
package br.com.calraren.myMVP.view;

import br.com.calraren.myMVP.detail.ToolbarDetail;
import br.com.calraren.myMVP.iface.ICRUDDetail;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class frmCRUDDetail extends frmCRUD implements ICRUDDetail {

    private ToolbarDetail toolbarDetail1;

    /** Creates new form frmCRUDDetail
     * @param parent janela pai
     */
    public frmCRUDDetail(JDialog parent) {
        // initComponents must run before the next two calls because it creates toolbarDetail1,
        // which both of them use.
        super(parent);
        initComponents();
        // instala a JMenuBar do toolbar de detalhe
        setJMenuBar(toolbarDetail1.createMenuBar());
        setBackgroundColor();
    }

    private void initComponents() {

        toolbarDetail1 = new ToolbarDetail();

        // configuração default
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        setBackground(new Color(102, 255, 255));
        getContentPane().setLayout(new GridBagLayout());

        toolbarDetail1.setBackground(new Color(153, 204, 255));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The toolbar takes grid cell (0,0), anchored to the cell's lower-left corner.
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        getContentPane().add(toolbarDetail1, gridBagConstraints);

        pack();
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
        // Applies the colour constants to the detail toolbar's menu bar, its toolbar buttons and
        // the panel itself.
        setMenuBarBackground(this.toolbarDetail1.getMenuBar(), BACKGROUNDMENU, BACKGROUNDMENUITEM);
        setToolBarBackground(this.toolbarDetail1.getToolBarCRUD(), BACKGROUNDTOOLBAR, BACKGROUNDBUTTON);
        this.toolbarDetail1.setBackground(BACKGROUNDTOOLBAR);
    }

    public void setToolbarCRUDListener(ActionListener listener) {
        toolbarDetail1.setToolBarDetailActionListener(listener);
    }

    public void disabledFields() {
      // Fields are disabled first, then the detail part.
      setEnabledFields(false, getFieldsEnabled());
      disabledDetail();
    }
    
    public void disabledToolbar() {

    }

    public void setEnabledDeleteRecord(boolean value) {
        // Here "enabled" means visible: a false value hides the delete button instead of greying
        // it out.
        toolbarDetail1.setVisibleBtnDelete(value);        
    }

    public void setEnabledSaveRecord(boolean value) {
        toolbarDetail1.setVisibleBtnConfirm(value);
    }

    public void setEnabledCancelRecord(boolean value) {
        toolbarDetail1.setVisibleBtnCancel(value);
    }

    public void setBtnCloseActionListener(ActionListener listener) {
        toolbarDetail1.setBtnCloseActionListener(listener);
    }
}
