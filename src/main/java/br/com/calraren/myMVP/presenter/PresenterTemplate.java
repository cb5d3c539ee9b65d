/*
 * Base for presenters that drive a form through a fixed order of steps and fill foreign key fields
 * from a search dialog. createView runs initComponents, setUpViewListener and updateViewFromModel,
 * then shows the view, which is held as a plain Object and cast to IView. For foreign keys, a
 * field name or search button name is matched against the view's foreign key FormField list. That
 * match yields the bean, model and table model names plus the return and filter field lists.
 * foreignKeySearch passes these to Search and copies the returned map into the model through
 * setters found by reflection. btnForeignKey and fieldForeignKey form a pending request that
 * ForeignKeyStrategy runs once and then clears.
 */
package br.com.calraren.myMVP.presenter;

import br.com.calraren.myMVP.iface.IStrategy;
import br.com.calraren.myMVP.iface.IView;
import br.com.calraren.myMVP.model.FormField;
import br.com.calraren.myMVP.search.Search;
import br.com.calraren.myMVP.util.BigDecimalUtil;
import br.com.calraren.myMVP.util.BooleanUtil;
import br.com.calraren.myMVP.util.DateUtil;
import br.com.calraren.myMVP.util.IntegerUtil;
import br.com.calraren.myMVP.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class PresenterTemplate {

    DateUtil DataConvert = new DateUtil("dd/MM/yyyy");
    IntegerUtil IntegerConvert = new IntegerUtil();
    BigDecimalUtil BigDecimalConvert = new BigDecimalUtil();
    StringUtil StringConvert = new StringUtil();
    BooleanUtil BooleanConvert = new BooleanUtil();
    String detailcurrent = "";

    public abstract void initComponents();

    public abstract void setUpViewListener();

    public abstract void updateViewFromModel();

    /**
     * Final, so subclasses cannot change the order; listeners are in place before the model is
     * pushed to the view and before it is shown.
     */
    public final void createView() {
        initComponents();
        setUpViewListener();
        updateViewFromModel();
        ((IView) getView()).packAndVisible();
    }
    //Atributos
    private IStrategy operation;
    /**
     * Untyped so each subclass can cast it to its own view interface; every method here assumes it
     * implements IView.
     */
    private Object view;
    private Object bean;

    //Getters & Setters
    public IStrategy getOperation() {
        return operation;
    }

    public void setOperation(IStrategy operation) {
        this.operation = operation;
    }

    public Object getView() {
        return view;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }
    //Strategies
    public final IStrategy CLOSE_FORM_STRATEGY = new closeStrategy();

    //Strategy
    public class closeStrategy implements IStrategy {

        @Override
        public void execute() {
            ((IView) getView()).Close();
        }
    }
    /**
     * Replaceable through setForeignKeyStrategy; by default it runs the pending foreign key
     * search.
     */
    private IStrategy foreignKeyStrategy = new ForeignKeyStrategy();
    /**
     * Empty text means no pending button; the same holds for fieldForeignKey.
     */
    private String btnForeignKey = "";
    private String fieldForeignKey = "";

    // Runs the foreign key search for the pending button or field, then clears both
    private class ForeignKeyStrategy implements IStrategy {

        @Override
        public void execute() {
            // When both are set, the button name wins and the field name is dropped.
            if (!btnForeignKey.equals("")) {
                foreignKeySearch(btnForeignKey);
            } else if (!fieldForeignKey.equals("")) {
                foreignKeySearch(fieldForeignKey);
            }
            // Both are cleared even when no search ran, so the next trigger starts fresh.
            btnForeignKey = "";
            fieldForeignKey = "";
        }
    }

    public IStrategy getForeignKeyStrategy() {
        return foreignKeyStrategy;
    }

    public void setForeignKeyStrategy(IStrategy foreignKeyStrategy) {
        this.foreignKeyStrategy = foreignKeyStrategy;
    }

    public String getBtnForeignKey() {
        return btnForeignKey;
    }

    public void setBtnForeignKey(String btnForeignKey) {
        this.btnForeignKey = btnForeignKey;
    }

    public String getFieldForeignKey() {
        return fieldForeignKey;
    }

    public void setFieldForeignKey(String fieldForeignKey) {
        this.fieldForeignKey = fieldForeignKey;
    }

    /**
     * Every foreign key entry whose name or search button equals field adds its comma-separated
     * return fields as keys with empty values; for example "CODFILIAL,NOME" gives {CODFILIAL="",
     * NOME=""}. Matches from several entries merge into one map.
     */
    public Map getForeignKeyReturn(String field) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        Map map = new HashMap();
        Iterator<FormField> it = fields.iterator();
        while (it.hasNext()) {
            FormField element = it.next();

            // Entries whose name does not match go on to the button test, which calls equals on
            // getFields_button_search, so that value must not be null.
            if (element.getName().equals(field) && element.getFields_return_search() != null
                    && !element.getFields_return_search().equals("")) {
                String[] valor = element.getFields_return_search().split(",");
                for (int i = 0; i < valor.length; i++) {
                    map.put(valor[i], "");
                }
            } else {
                if (element.getFields_button_search().equals(field) && element.getFields_return_search() != null
                        && !element.getFields_return_search().equals("")) {
                    String[] valor = element.getFields_return_search().split(",");
                    for (int i = 0; i < valor.length; i++) {
                        map.put(valor[i], "");
                    }
                }
            }
        }
        return map;
    }

    /**
     * Filters come from the matching entry's comma-separated search fields. Each raw entry is the
     * key, and the value is the model's current value of the part before "="; for example
     * "CODEMPRESA=X" maps to getValue("CODEMPRESA").
     */
    public Map getForeignKeyFilter(String field) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        Map map = new HashMap();
        Iterator<FormField> it = fields.iterator();
        while (it.hasNext()) {
            FormField element = it.next();

            if (element.getName().equals(field) && element.getFields_search() != null
                    && !element.getFields_search().equals("")) {
                String[] valor = element.getFields_search().split(",");
                for (int i = 0; i < valor.length; i++) {
                    String keyFrom = valor[i]; //CODFILIAL=""
                    String keyTo = valor[i];
                    int position = keyFrom.indexOf("=");
                    // Needs an "=" after at least one character; an entry such as "=X" or
                    // "CODFILIAL" is looked up whole.
                    if (position > 0) {
                        keyFrom = keyFrom.substring(position + 1); //""
                        keyTo = keyTo.substring(0, position); //CODFILIAL
                    }
                    // The key keeps the full text with its "=" part, so Search receives both
                    // names.
                    map.put(valor[i], getValue(keyTo));
                }
            } else {
                if (element.getFields_button_search().equals(field) && element.getFields_search() != null
                        && !element.getFields_search().equals("")) {
                    String[] valor = element.getFields_search().split(",");
                    for (int i = 0; i < valor.length; i++) {
                        String keyFrom = valor[i];
                        String keyTo = valor[i];
                        int position = keyFrom.indexOf("=");
                        if (position > 0) {
                            keyFrom = keyFrom.substring(position + 1); //""
                            keyTo = keyTo.substring(0, position); //CODFILIAL
                        }
                        map.put(valor[i], getValue(keyTo));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Maps each filter-search field name of the form to the model's current value of that
     * property, read through getValue.
     */
    public Map getFieldFilter() {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsFilterSearch();
        Map map = new HashMap();
        Iterator<FormField> it = fields.iterator();
        while (it.hasNext()) {
            FormField element = it.next();
            String valor = element.getName();
            map.put(valor, getValue(valor));
        }
        return map;
    }

    // Reads a model property through its getter; null when it can't be read
    public Object getValue(String metodo) {
        // The getter name is "get" plus the text as given, so "CODFILIAL" calls getCODFILIAL;
        // getMethod also finds public inherited getters. A getter that returns null gives the same
        // null as a failed read.
        try {
            Class classe = ((IView) getView()).getModel().getClass();
            Object entity = ((IView) getView()).getModel();
            Method m = classe.getMethod("get" + metodo);
            return m.invoke(entity);
        } catch (IllegalAccessException ex) {
        } catch (IllegalArgumentException ex) {
        } catch (InvocationTargetException ex) {
        } catch (NoSuchMethodException ex) {
        } catch (SecurityException ex) {
        }
        return null;
    }

    // Resets a model property to the empty value of its data type
    public void setValue(String metodo, int dataType) {
        // Data type 1 calls the int setter with the integer converter's value for "0". Data type 3
        // calls the BigDecimal setter with the value for "0". Any other type passes "" to the
        // String setter. getDeclaredMethod finds only setters declared on the model's own class,
        // and a failure leaves the view unchanged.
        Class classe = ((IView) getView()).getModel().getClass();
        Object entity = ((IView) getView()).getModel();
        Class[] stringType = {String.class};
        Class[] intType = {int.class};
        Class[] BigDecimalType = {BigDecimal.class};

        try {
            if (dataType == 1) {
                Object[] parameters = {IntegerConvert.parseInteger("0")};
                Method m = classe.getDeclaredMethod("set" + metodo, intType);
                m.invoke(entity, parameters);
            } else if (dataType == 3) {
                Object[] parameters = {BigDecimalConvert.parseBigDecimal("0")};
                Method m = classe.getDeclaredMethod("set" + metodo, BigDecimalType);
                m.invoke(entity, parameters);
            } else if (dataType == 3) {
                Object[] parameters = {StringConvert.parseString("")};
                Method m = classe.getDeclaredMethod("set" + metodo, stringType);
                m.invoke(entity, parameters);
            } else {
                Object[] parameters = {""};
                Method m = classe.getDeclaredMethod("set" + metodo, stringType);
                m.invoke(entity, parameters);
            }
            // getModel binds the screen into the entity, so the screen must show the cleared value too.
            ((IView) getView()).setModel(entity);
        } catch (IllegalAccessException ex) {
        } catch (IllegalArgumentException ex) {
        } catch (InvocationTargetException ex) {
        } catch (NoSuchMethodException ex) {
        } catch (SecurityException ex) {
        }
    }

    /**
     * The loop does not stop at a match, so when several entries match the last one's model name
     * is returned; it returns empty text when none match or the match has no return fields.
     */
    public String getForeignKeyModel(String field) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        Iterator<FormField> it = fields.iterator();
        while (it.hasNext()) {
            FormField element = it.next();
            if (element.getName().equals(field) && element.getFields_return_search() != null
                    && !element.getFields_return_search().equals("")) {
                retorno = element.getFields_model_search();
            } else {
                if (element.getFields_button_search().equals(field) && element.getFields_return_search() != null
                        && !element.getFields_return_search().equals("")) {
                    retorno = element.getFields_model_search();
                }
            }
        }
        return retorno;
    }

    /**
     * Same matching as getForeignKeyModel; the last matching entry's table model name wins.
     */
    public String getForeignKeyTableModel(String field) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        Iterator<FormField> it = fields.iterator();
        while (it.hasNext()) {
            FormField element = it.next();
            if (element.getName().equals(field) && element.getFields_return_search() != null
                    && !element.getFields_return_search().equals("")) {
                retorno = element.getFields_table_model_search();
            } else {
                if (element.getFields_button_search().equals(field) && element.getFields_return_search() != null
                        && !element.getFields_return_search().equals("")) {
                    retorno = element.getFields_table_model_search();
                }
            }
        }
        return retorno;
    }

    /**
     * Same matching rule; empty text here makes foreignKeySearch skip the search.
     */
    public String getForeignKeyBean(String field) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        for (int i = 0; i < fields.size(); i++) {
            FormField element = fields.get(i);
            if (element.getName().equals(field) && element.getFields_return_search() != null
                    && !element.getFields_return_search().equals("")) {
                retorno = element.getFields_bean_search();
            } else {
                if (element.getFields_button_search().equals(field) && element.getFields_return_search() != null
                        && !element.getFields_return_search().equals("")) {
                    retorno = element.getFields_bean_search();
                }
            }
        }
        return retorno;
    }

    // Copies the search result values into the model through its setters, chosen by value type
    public Object setForeignKeyReturn(Map value) {
        // Each key is cut before "=", so "CODFILIAL=FILIAL" calls setCODFILIAL. The setter's
        // parameter type follows the value's runtime type: Integer selects int, BigDecimal and
        // Date select their own types, and anything else, null included, selects String. On a
        // failure it shows the exception message titled with the exception type and returns null,
        // and setters already invoked keep their effect.
        try {
            Class classe = ((IView) getView()).getModel().getClass();
            Object entity = ((IView) getView()).getModel();
            Iterator it = value.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                Object valor = value.get(key);
                Object parameters[] = {valor};
                Class stringType[] = {String.class};
                Class intType[] = {int.class};
                Class dateType[] = {Date.class};
                Class bigDecimalType[] = {BigDecimal.class};
                Method m;
                String keyTo = key.toString();
                int position = keyTo.indexOf("=");
                if (position > 0) {
                    keyTo = keyTo.substring(0, position); //CODFILIAL
                }
                // A HashMap gives no fixed order, so keys are applied in no particular sequence.
                if (valor instanceof Integer) {
                    m = classe.getDeclaredMethod("set" + keyTo, intType);
                } else if (valor instanceof BigDecimal) {
                    m = classe.getDeclaredMethod("set" + keyTo, bigDecimalType);
                } else if (valor instanceof Date) {
                    m = classe.getDeclaredMethod("set" + keyTo, dateType);
                } else {
                    m = classe.getDeclaredMethod("set" + keyTo, stringType);
                }
                // Reflection unboxes an Integer value to match the int parameter.
                m.invoke(entity, parameters);
            }
            return entity;
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(((IView) getView()).getForm(), ex.getMessage(), "IllegalAccessException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(((IView) getView()).getForm(), ex.getMessage(), "IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(((IView) getView()).getForm(), ex.getMessage(), "InvocationTargetException", JOptionPane.ERROR_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(((IView) getView()).getForm(), ex.getMessage(), "NoSuchMethodException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(((IView) getView()).getForm(), ex.getMessage(), "SecurityException", JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * Search runs only when both the bean and model names are found; otherwise only
     * updateViewFromModel runs at the end.
     */
    protected void foreignKeySearch(String value) {
        JDialog form = ((IView) getView()).getForm();
        String objBean = getForeignKeyBean(value);
        String objModel = getForeignKeyModel(value);
        String objTableModel = getForeignKeyTableModel(value);
        Map objFieldsReturn = getForeignKeyReturn(value);
        Map objFieldsFilter = getForeignKeyFilter(value);

        Object obj = null;
        if (!objBean.equals("") && !objModel.equals("")) {
            obj = new Search(form, objBean, objModel, objTableModel, objFieldsFilter, objFieldsReturn).execute();
        }
        if (obj != null) {
            // The search result is taken as a Map; the view gets the entity back only when every
            // setter succeeded.
            Object objRet = setForeignKeyReturn((Map) obj);
            if (objRet != null) {
                ((IView) getView()).setModel(objRet);
            }
        }
        // Runs whether or not a search ran or its result was copied.
        updateViewFromModel();
    }

    /**
     * For each foreign key entry named value that has return fields, its comma-separated clear
     * list names fields. Every form field with such a name is reset through setValue using its
     * data type; for example "NOME,CIDADE" resets both. getFields_clear must not be null for those
     * entries.
     */
    protected void clearFieldForeignKey(String value) {
        List<FormField> fields = ((IView) getView()).getFormField().getFieldsForeignKey();
        for (int i = 0; i < fields.size(); i++) {
            FormField element = fields.get(i);
            if (element.getName().equals(value) && element.getFields_return_search() != null
                    && !element.getFields_return_search().equals("")) {
                String[] retorno = element.getFields_clear().split(",");
                for (int x = 0; x < retorno.length; x++) {
                    String field = retorno[x];
                    List<FormField> fields2 = ((IView) getView()).getFormField().getFields();
                    for (int y = 0; y < fields2.size(); y++) {
                        FormField element2 = fields2.get(y);
                        // Any field of the form named in the clear list is reset; its data type
                        // picks the empty value.
                        if (element2.getName().equals(field)) {
                            int tipo = element2.getData_type();
                            setValue(field, tipo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the name passed in.
     */
    public void detailCurrent(String value) {
        detailcurrent = value;
    }
}
