/*
 * Plain bean describing one detail of a form. Form registers the alias Detail for it, so XStream
 * fills these fields from the formconfig XML, Form.getDetails returns the list, and
 * ICRUDView.setFieldsDetail accepts a list of these.
 */
package br.com.calraren.myMVP.model;

/**
 * Classe que representa Detail de um formulário.
 */
public class Detail {
    
    //-- Atributos -----------------------------------------------
    private String name;
    /**
     * Field names must match the XML element names, because XStream maps elements onto fields by
     * name, so renaming a field breaks existing files.
     */
    private String form_name;
    private String model;
    private String bean;
    /**
     * Stays 0 when the XML leaves it out.
     */
    private int max_result;
    private boolean filter;
    private String detail_children;
    private String table_model;
    
    //-- Get Methods ---------------------------------------------
    public String getName() { return name; }
    public String getForm_name() { return form_name; }
    public String getModel() { return model; }
    public String getBean() { return bean; }
    public int getMax_result() { return max_result; }
    public boolean isFilter() { return filter; }
    public String getDetail_children() { return detail_children; }
    public String getTable_model() { return table_model; }
    
    //-- Set Methods -----------------------------------------------------------------------------------------
    public void setName(String name) { this.name = name; }
    public void setForm_name(String form_name) { this.form_name = form_name; }
    public void setModel(String model) { this.model = model; }
    public void setBean(String bean) { this.bean = bean; }
    public void setMax_result(int max_result) { this.max_result = max_result; }
    public void setFilter(boolean filter) { this.filter = filter; }    
    public void setDetail_children(String detail_children) {this.detail_children = detail_children; }
    public void setTable_model(String table_model) { this.table_model = table_model; }
    
}
