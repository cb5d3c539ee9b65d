package br.com.calraren.myMVP.model;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe que representa um Form com seus respectivos atributos.
 * Utiliza o XStream para leitura e manipulação do arquivo xml do Form.
 * 
 */
public class Form {
    
    //-- Atributos -----------------------------------------------
    private int type;
    /**
     * Field names match the XML element names XStream reads from the formconfig file, so renaming
     * one stops that element from loading into the Form.
     */
    private String name;
    private String title;
    private String field_focus_new; 
    private String field_focus_edit;
    private String field_focus_search;
    private String model;
    private String toolbar_buttons_invisible;
    private String table_model_search;
    private String table_bean_search;
    /**
     * Starts at 1, but a successful load overwrites it with the value read from the file.
     */
    private int print_jasper_type = 1;
    private String print_jasper_name;
    private List<Detail> details = new ArrayList<Detail>();
    private List<FormField> fields = new ArrayList<FormField>();
    /**
     * The lists from here to fieldsComboBox are not copied from the file; setFilterField fills
     * them from fields after loading.
     */
    private List<FormField> fieldsReadOnlyNew = new ArrayList<FormField>();
    private List<FormField> fieldsReadOnlyEdit = new ArrayList<FormField>();
    private List<FormField> fieldsFilterSearch = new ArrayList<FormField>();
    private List<FormField> fieldsShowSearch = new ArrayList<FormField>();
    private List<FormField> fieldsSize = new ArrayList<FormField>();
    private List<FormField> fieldsForeignKey = new ArrayList<FormField>();
    private List<FormField> fieldsComboBox = new ArrayList<FormField>();
    /**
     * Each Form has its own XStream instance; the constructors register the aliases on it before
     * reading.
     */
    XStream xstream = new XStream();
    
    //-- Métodos ---------------------------------------------
    /**
     * Construtor Default: um Form novo e vazio, sem arquivo.
     */
    public Form() { }

    /**
     * Construtor do Form.
     * Abre o formconfig e monta o Form respectivo ao name passado.
     * 
     * @param name nome do formconfig que será carregado.
     */
    public Form(String name) {
        
        // Reads formconfig/<name> relative to the working directory, e.g. name "x.xml" opens
        // formconfig/x.xml.
        this.name = name;

        xstream.alias("Form", Form.class);
        xstream.alias("FormField", FormField.class);
        xstream.alias("Detail", Detail.class);
        
        File arquivo = new File("formconfig" + File.separator + name);
        FileInputStream arquivoXML;
        try {
            // If the file is missing, the stack trace is printed and the Form keeps its defaults:
            // empty field lists, null title and model, print type 1. Other errors thrown by
            // XStream are not caught and leave the constructor.
            arquivoXML = new FileInputStream(arquivo);
            Form form = (Form) xstream.fromXML(arquivoXML);
            arquivoXML.close();
            
            type = form.getType();
            title = form.getTitle();
            model = form.getModel();
            fields = form.getFields();
            details = form.getDetails();
            field_focus_new = form.getField_focus_new();
            field_focus_edit = form.getField_focus_edit();
            field_focus_search = form.getField_focus_search(); 
            toolbar_buttons_invisible = form.getToolbar_buttons_invisible();
            table_model_search = form.getTable_model_search();
            table_bean_search = form.getTable_bean_search();
            print_jasper_type = form.getPrint_jasper_type();
            print_jasper_name = form.getPrint_jasper_name();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Runs even after a failed load, then over the empty field list.
        setFilterField();
    }
    
    /**
     * Construtor do Form.
     * Abre o formconfig e monta o Form respectivo ao name passado.
     * 
     * @param path path do arquivo que será carregado.
     * @param name nome do formconfig que será carregado.
     */
    public Form(String path, String name) {
        
        this.name = name;

        xstream.alias("Form", Form.class);
        xstream.alias("FormField", FormField.class);
        xstream.alias("Detail", Detail.class);
        
        // path and name are joined with no separator, so path must end with one, e.g. "conf/" +
        // "x.xml".
        File arquivo = new File(path + name);
        FileInputStream arquivoXML;
        try {
            arquivoXML = new FileInputStream(arquivo);
            Form form = (Form) xstream.fromXML(arquivoXML);
            arquivoXML.close();
            
            type = form.getType();
            title = form.getTitle();
            model = form.getModel();
            fields = form.getFields();
            details = form.getDetails();
            field_focus_new = form.getField_focus_new();
            field_focus_edit = form.getField_focus_edit();
            field_focus_search = form.getField_focus_search(); 
            toolbar_buttons_invisible = form.getToolbar_buttons_invisible();
            table_model_search = form.getTable_model_search();
            table_bean_search = form.getTable_bean_search();
            print_jasper_type = form.getPrint_jasper_type();
            print_jasper_name = form.getPrint_jasper_name();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        setFilterField();
    }
    

    /**
     * Filtra os campos para que no tratamento do Presenter fique mais fácil e objetivo.
     * Percorre todos os fields do Form e coloca os mesmos em outra lista que será utilizada na implementação.
     * Assim, quando deseja seta uma lista de campos não precisa nem checar se o campo deve ser setado ou não,
     * já foi utilizado um filtro para isso.
     */
    private void setFilterField() {
        
        // One pass sorts each field into the derived lists, and a field can land in several. The
        // lists hold the same FormField objects as fields, not copies. Fields of component type 1
        // or 10 with data type 2 get size 10 first, which edits the field itself and always puts
        // it in fieldsSize. Data types 1 and 3 never go there; other types go only with size above
        // 0. fields_type_search above 0 marks a foreign-key field, and a non-empty
        // select_file_items marks a combo box field.
        for (int i = 0; i < fields.size(); i++) {
            // read_only is a string of digit flags tested with contains, so "12" puts a field in
            // both read-only lists; it must not be null for any field.
            FormField fld = fields.get(i);
            
            //-- Seta os campos somente leitura e de pesquisa
            if (fld.getRead_only().contains("1"))
                fieldsReadOnlyNew.add(fld);
            
            if (fld.getRead_only().contains("2"))
                fieldsReadOnlyEdit.add(fld);
            
            // A field is filterable unless its read_only contains 3.
            if (!fld.getRead_only().contains("3"))
                fieldsFilterSearch.add(fld);
            
            if (fld.isShow_search())
                fieldsShowSearch.add(fld);
            
            
            //-- Seta os fields com tamanho limitado, para evitar digitos indevidos.
            if (fld.getComponent_type() == 1 || fld.getComponent_type() == 10) {
                //- Não permite erro de digitação no campo Date
                if (fld.getData_type() == 2)
                    fld.setSize(10);
                
                //-- Informa aos campos quantos digitos são permitidos para digitação.
                if (fld.getData_type() != 1 && fld.getData_type() != 3 && fld.getSize() > 0)
                    fieldsSize.add(fld);
            }
            
            //-- Seta campos para Procura ou executa click
            if (fld.getFields_type_search() > 0)
                fieldsForeignKey.add(fld);

            //-- Seta campos para ComboBox
            if (fld.getSelect_file_items() != null && !fld.getSelect_file_items().equals(""))
                fieldsComboBox.add(fld);
        }        
    }
    
    //-- Get Methods ---------------------------------------------
    public int getType() { return type; }
    /**
     * Getters return the live lists, so changes made through them show in this Form.
     */
    public String getName() { return name; }
    public String getTitle() { return title; }
    public List<FormField> getFields() { return fields; }
    public List<FormField> getFieldsReadOnlyNew() { return fieldsReadOnlyNew; }
    public List<FormField> getFieldsReadOnlyEdit() { return fieldsReadOnlyEdit; }
    public List<FormField> getFieldsFilterSearch() { return fieldsFilterSearch; }
    public List<FormField> getFieldsShowSearch() { return fieldsShowSearch; }
    public String getField_focus_new() { return field_focus_new; }
    public String getField_focus_edit() { return field_focus_edit; }
    public String getField_focus_search() { return field_focus_search; }
    public List<FormField> getFieldsSize() { return fieldsSize; }
    public List<FormField> getFieldsForeignKey() { return fieldsForeignKey; }
    public String getModel() { return model; }
    public String getToolbar_buttons_invisible() { return toolbar_buttons_invisible; }
    public String getTable_model_search() { return table_model_search; }
    public int getPrint_jasper_type() { return print_jasper_type; }
    public String getPrint_jasper_name() { return print_jasper_name; }
    public String getTable_bean_search() { return table_bean_search; }
    public List<FormField> getFieldsComboBox() { return fieldsComboBox; }
    public List<Detail> getDetails() { 
        // Replaces a null list with an empty one, so callers can iterate without a check.
        if (details == null)
            details = new ArrayList<Detail>();
        return details; 
    }
    
    //-- Set Methods -----------------------------------------------------------------------------------------
    public void setType(int type) { this.type = type; }
    public void setName(String name) { this.name = name; }
    public void setTitle(String title) { this.title = title; }
    public void setFields(List<FormField> fields) { this.fields = fields; }
    public void setFieldsReadOnlyNew(List<FormField> fieldsReadOnlyNew) { this.fieldsReadOnlyNew = fieldsReadOnlyNew; }
    public void setFieldsReadOnlyEdit(List<FormField> fieldsReadOnlyEdit) { this.fieldsReadOnlyEdit = fieldsReadOnlyEdit; }
    public void setFieldsFilterSearch(List<FormField> fieldsFilterSearch) { this.fieldsFilterSearch = fieldsFilterSearch; }
    public void setFieldsShowSearch(List<FormField> fieldsShowSearch) { this.fieldsShowSearch = fieldsShowSearch; }
    public void setField_focus_new(String field_focus_new) { this.field_focus_new = field_focus_new; }
    public void setField_focus_edit(String field_focus_edit) { this.field_focus_edit = field_focus_edit; }
    public void setField_focus_search(String field_focus_search) { this.field_focus_search = field_focus_search; }
    public void setFieldsSize(List<FormField> fieldsSize) { this.fieldsSize = fieldsSize; }
    public void setFieldsForeignKey(List<FormField> fieldsForeignKey) { this.fieldsForeignKey = fieldsForeignKey; }
    public void setModel(String model) { this.model = model; }
    public void setToolbar_buttons_invisible(String toolbar_buttons_invisible) { this.toolbar_buttons_invisible = toolbar_buttons_invisible; }
    public void setTable_model_search(String table_model_search) { this.table_model_search = table_model_search; }
    public void setPrint_jasper_type(int print_jasper_type) { this.print_jasper_type = print_jasper_type; }
    public void setPrint_jasper_name(String print_jasper_name) { this.print_jasper_name = print_jasper_name; }
    public void setTable_bean_search(String table_bean_search) { this.table_bean_search = table_bean_search; }
    public void setFieldsComboBox(List<FormField> fieldsComboBox) { this.fieldsComboBox = fieldsComboBox; }
    public void setDetails(List<Detail> details) { this.details = details; }

}
