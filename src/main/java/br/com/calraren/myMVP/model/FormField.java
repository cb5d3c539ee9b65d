/*
 * Plain bean for one form field, filled by XStream under the alias FormField from the formconfig
 * XML. Form.setFilterField reads its codes to place each field into read-only, search, size,
 * foreign-key and combo-box lists, so what data_type, component_type, read_only and the search
 * settings mean comes from those checks.
 */
package br.com.calraren.myMVP.model;

/**
 * Classe que representa a componente FormField de um Form.
 * 
 */

public class FormField {
    
    //-- Atributos -----------------------------------------------
    private String name;
    /**
     * Form.setFilterField forces size 10 on data type 2 fields of component type 1 or 10, and
     * leaves types 1 and 3 out of the size list even when their size is positive.
     */
    private int data_type;
    private boolean sequence;
    private int field_type;
    /**
     * Used as a limit only when above 0, for component type 1 or 10 with a data type other than 1
     * or 3. For example, component 1, data type 4, size 30 is added to Form's size list, but size
     * 0 is not.
     */
    private int size;
    private int decimal;
    private boolean clear;
    /**
     * True puts the field in Form.getFieldsShowSearch.
     */
    private boolean show_search;
    private boolean unique;
    private String default_value;
    private String format;
    private boolean visible;
    /**
     * Holds digit codes tested with contains, so one string can carry several. For example, "12"
     * puts the field in both the read-only-new and read-only-edit lists and, since it lacks 3,
     * also in the filter-search list, while "3" alone keeps it out of that list. It must be
     * non-null when a Form is built, because contains is called on it.
     */
    private String read_only;
    private String expression_enabled;
    /**
     * Form applies its size rules only to component types 1 and 10.
     */
    private int component_type;
    private String container;
    private String fields_clear;
    private String fields_return_search;
    private String fields_search;
    /**
     * Any value above 0 adds the field to Form's foreign-key list, and 0 leaves it out.
     */
    private int fields_type_search;
    private String fields_model_search;
    private String fields_bean_search;
    private String fields_table_model_search;
    private String fields_button_search;
    private String select_renderer;
    /**
     * A non-null, non-empty value adds the field to Form's combo-box list, and null and empty are
     * treated alike.
     */
    private String select_file_items;

    //-- Get Methods ---------------------------------------------
    public String getName() { return name; }
    public int getData_type() { return data_type; }
    public boolean isSequence() { return sequence; }
    public int getField_type() { return field_type; }
    public int getSize() { return size; }
    public int getDecimal() { return decimal; }
    public boolean isClear() { return clear; }
    public boolean isShow_search() { return show_search; }
    public boolean isUnique() { return unique; }
    public String getDefault_value() { return default_value; }
    public String getFormat() { return format; }
    public boolean isVisible() { return visible; }
    public String getRead_only() { return read_only; }
    public String getExpression_enabled() { return expression_enabled; }
    public int getComponent_type() { return component_type; }
    public String getFields_clear() { return fields_clear; }
    public String getFields_return_search() { return fields_return_search; }
    public String getFields_search() { return fields_search; }
    public int getFields_type_search() { return fields_type_search; }
    public String getFields_model_search() { return fields_model_search; }
    public String getFields_button_search() { return fields_button_search; }
    public String getFields_table_model_search() { return fields_table_model_search; }
    public String getContainer() { return container; }
    public String getFields_bean_search() { return fields_bean_search; }
    public String getSelect_renderer() { return select_renderer; }
    public String getSelect_file_items() { return select_file_items; }

    //-- Set Methods -----------------------------------------------------------------------------------------
    public void setName(String name) { this.name = name; }
    public void setData_type(int data_type) { this.data_type = data_type; }
    public void setSequence(boolean sequence) { this.sequence = sequence; }
    public void setField_type(int field_type) { this.field_type = field_type; }
    public void setSize(int size) { this.size = size; }
    public void setDecimal(int decimal) { this.decimal = decimal; }
    public void setClear(boolean clear) { this.clear = clear; }
    public void setShow_search(boolean show_search) {this.show_search = show_search; }
    public void setUnique(boolean unique) { this.unique = unique; }
    public void setDefault_value(String default_value) { this.default_value = default_value; }
    public void setFormat(String format) { this.format = format; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setRead_only(String read_only) { this.read_only = read_only; }
    public void setExpression_enabled(String expression_enabled) { this.expression_enabled = expression_enabled; }
    public void setComponent_type(int component_type) { this.component_type = component_type; }
    public void setFields_clear(String fields_clear) { this.fields_clear = fields_clear; }
    public void setFields_return_search(String fields_return_search) { this.fields_return_search = fields_return_search; }
    public void setFields_search(String fields_search) { this.fields_search = fields_search; }
    public void setFields_type_search(int fields_type_search) { this.fields_type_search = fields_type_search; }
    public void setFields_model_search(String fields_model_search) { this.fields_model_search = fields_model_search; }
    public void setFields_button_search(String fields_button_search) { this.fields_button_search = fields_button_search; }
    public void setFields_table_model_search(String fields_table_model_search) { this.fields_table_model_search = fields_table_model_search; }
    public void setContainer(String container) { this.container = container; }
    public void setFields_bean_search(String fields_bean_search) { this.fields_bean_search = fields_bean_search; }
    public void setSelect_renderer(String select_renderer) { this.select_renderer = select_renderer; }
    public void setSelect_file_items(String select_file_items) { this.select_file_items = select_file_items; }
}
