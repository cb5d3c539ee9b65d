/*
 * Runs a lookup driven by class names given as strings. The constructor creates a bean used as an
 * IModel and a blank entity. execute then pushes filter values into the bean's entity through
 * reflective setters, asks the bean for matching entities, and wraps them in a table model built
 * through that model's List constructor. showForm picks one row, which the bean turns back into
 * its current entity. That entity is either returned whole or copied, getter by getter, into a map
 * keyed by fieldsReturn. Reflection failures are logged rather than thrown.
 */
package br.com.calraren.myMVP.search;

import br.com.calraren.myMVP.iface.IModel;
import br.com.calraren.myMVP.model.AbstractCRUDTableModel;
import br.com.calraren.myMVP.presenter.PresenterSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;

public class Search {
    /**
     * Both maps take keys of the form target=source or a single name. The five-argument
     * constructor leaves fieldsReturn as this empty map, which makes execute return the entity
     * itself.
     */
    Map fieldsReturn = new HashMap();
    Map fieldsFilter = new HashMap();
    JDialog form;
    Object obj;
    String model;
    /**
     * A blank instance of className whose runtime class supplies the filter setters. execute later
     * replaces it with the bean's current entity, so getValue reads from the picked entity.
     */
    Object entity;
    String className;
    
    /**
     * A failed class lookup or instantiation is logged and ends the constructor early. Fields
     * assigned after the failing line keep their initial values, so a bad objBean leaves model,
     * form and both maps unset.
     */
    public Search(JDialog form, String objBean, String className, String tableModel, Map fieldsFilter, Map fieldsReturn){
        try {
            this.obj = Class.forName(objBean).newInstance();
            this.model = tableModel;
            this.fieldsReturn = fieldsReturn;
            this.fieldsFilter = fieldsFilter;
            this.form = form;
            this.entity = Class.forName(className).newInstance();
        } catch (java.lang.ClassNotFoundException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same as the other constructor but with no return map, so execute returns the chosen entity
     * rather than a map.
     */
    public Search(JDialog form, String objBean, String className, String tableModel, Map fieldsFilter){
        try {
            this.obj = Class.forName(objBean).newInstance();
            this.model = tableModel;
            this.fieldsFilter = fieldsFilter;
            this.form = form;
            this.entity = Class.forName(className).newInstance();
        } catch (java.lang.ClassNotFoundException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
    }    
    /**
     * Loads the class named in model and calls its public constructor that takes a List, passing
     * the entity list. Any reflection error is logged and null is returned.
     */
    private AbstractCRUDTableModel getTableModel(List value){
        AbstractCRUDTableModel obj1 = null;
        try{
            Class classe = Class.forName(this.model);
            Constructor construtor = classe.getConstructor(List.class);
            obj1 = (AbstractCRUDTableModel)construtor.newInstance(value);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } 
        return obj1;
    }
    /**
     * Calls the public no-argument getter "get"+metodo, which getMethod also finds when it is
     * inherited. The call is made on this.entity. Errors are logged and give null, so a missing
     * getter shows up as a null value in the result map.
     */
    private Object getValue(Class classe, String metodo){
        try {
            Method m = classe.getMethod("get"+metodo, new Class[]{});
            return m.invoke(this.entity, new Object[]{});
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    /**
     * Keys in value name setters declared directly on the class of this.entity; getDeclaredMethod
     * does not find inherited ones. The setters are then invoked on the bean's current entity.
     * The first exception ends the loop, so any later keys are not applied.
     */
    public void setForeignKeyFilter(Map value){
        try {
            Class classe = this.entity.getClass();
            Object entity = ((IModel)this.obj).getEntity();
            Iterator it = value.keySet().iterator();
            while(it.hasNext())
            {
              Object key = it.next();
              Object valor = value.get(key);
              Object[] parameters2 = new Object[]{valor};
              Class[] stringType = new Class[]{String.class};
              Class[] intType = new Class[]{int.class};
              Class[] bigDecimalType = new Class[]{BigDecimal.class};
              Class[] dateDecimalType = new Class[]{java.util.Date.class}; 
              // Chave no formato "destino=origem" ou apenas "campo"
              String keyFrom = key.toString();
              String keyTo = key.toString();
              // Uses posicao > 0, so a key starting with "=" is taken whole. For the key
              // "Cliente=Codigo", keyFrom is "Codigo" and setCodigo is called.
              int posicao = key.toString().indexOf("=");
              if( posicao > 0 ) {
                keyFrom = key.toString().substring(posicao+1);
                keyTo = key.toString().substring(0, posicao);
              }
              Method m;
              // The setter's parameter type follows the runtime type of the value. Integer looks
              // up an int parameter, which invoke unboxes; BigDecimal, String and Date look up
              // their own types. Anything else falls back to int; a null value there makes invoke
              // throw IllegalArgumentException, and so does a Long.
              if( valor instanceof Integer){
                m = classe.getDeclaredMethod("set"+keyFrom, intType);
              }else{
                if( valor instanceof BigDecimal){
                  m = classe.getDeclaredMethod("set"+keyFrom, bigDecimalType);  
                }else {
                    if( valor instanceof String){
                      m = classe.getDeclaredMethod("set"+keyFrom, stringType);  
                    }else{
                      if( valor instanceof java.util.Date){
                        m = classe.getDeclaredMethod("set"+keyFrom, dateDecimalType);  
                      }else{
                        m = classe.getDeclaredMethod("set"+keyFrom, intType);  
                      }
                    }
                }
              };
              // invoke accepts the call only when the bean's entity is an instance of the class
              // that declares the setter.
              m.invoke(entity, parameters2);
            }
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * The filters must be applied to the bean's entity before getEntityList reads it, so that the
     * query sees them. The table model must exist before showForm counts its rows.
     */
    public Object execute() {
        Map mapReturn = new HashMap();
        // Filtros para Foreign Key
        setForeignKeyFilter(this.fieldsFilter);
        // Objeto do modelo
        List lista = ((IModel)this.obj).getEntityList(((IModel)this.obj).getEntity());
        AbstractCRUDTableModel modelo = getTableModel(lista);
        Object resultado = showForm(modelo);
        // The bean's getEntity(Object) result for the picked row is stored with setEntity. This
        // runs only when something was picked, so an empty pick leaves the bean unchanged.
        if( resultado != null ){
            ((IModel)this.obj).setEntity(((IModel)this.obj).getEntity(resultado));
        }
        // With no fieldsReturn, the bean's entity is returned when a row was chosen; nothing
        // chosen (no match, or the pick was cancelled) returns null.
        if( fieldsReturn.size() > 0 && resultado != null ){
            // this.entity is replaced here. Later getValue calls, and any later
            // setForeignKeyFilter call, then use the class of the picked entity.
            this.entity = ((IModel)this.obj).getEntity();
            Class entityTmp = this.entity.getClass();
            Iterator it = this.fieldsReturn.keySet().iterator();
            while(it.hasNext())
            {
              Object key = it.next();
              // Chave no formato "destino=origem" ou apenas "campo"
              int posicao = key.toString().indexOf("=");
              String keyFrom = key.toString();
              String keyTo = key.toString();              
              if( posicao > 0 ) {
                keyFrom = key.toString().substring(posicao+1);
                keyTo = key.toString().substring(0, posicao);
              }              
              Object value = getValue(entityTmp, keyFrom);
              mapReturn.put(keyTo, value);
          }  
          return mapReturn;
        }else{  
            if( this.fieldsReturn.size()==0 && resultado != null){
                return ((IModel)this.obj).getEntity();
            }else{
                return null;
            }    
        }
    }
    
    /**
     * Follows the same row-count rule as AbstractSearch.execute, with this.form as the presenter's
     * parent: one row skips the dialog, several go to the presenter, and none gives null.
     */
    public Object showForm(AbstractCRUDTableModel modelo){
        List lista = modelo.getRows();
        if( lista.size() == 1 ){
            return lista.get(0);
        }else{
            if( lista.size() > 1){
                PresenterSearch presenter = new PresenterSearch();
                presenter.execute(modelo, form);	

                if (presenter.getObject() != null){
                    return presenter.getObject();
                }else{
                    return null;
                }
            }else{
                return null;
            }
        }
    }
}
