package br.com.calraren.myMVP.model;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe que representa Domain de um formulário.
 * Utiliza o XStream para leitura e manipulação do arquivo xml de Domain.
 * 
 */
public class Domain {
    
    /**
     * Stays an empty list when the file is missing.
     */
    private List<DomainItem> items = new ArrayList<DomainItem>();
    private XStream xstream = new XStream();
    
    /**
     * Construtor Default
     */
    public Domain() { }
    
    /**
     * Construtor.
     * @param name - nome do arquivo xml do Domain.
     */
    public Domain(String name) {
       
        // The root element must be Domain and each entry DomainItem for fromXML to map them.
        xstream.alias("Domain", Domain.class);
        xstream.alias("DomainItem", DomainItem.class);
        
        //-- Arquivo lido da pasta formconfig
        File arquivo = new File("formconfig" + File.separator + name);
        // Reads formconfig/<name> relative to the working directory. Only a missing file, or an
        // error closing it, is caught; XStream errors leave the constructor.
        FileInputStream arquivoXML;
        try {
             arquivoXML = new FileInputStream(arquivo);
            
             //- Lê o arquivoXML.
             Domain domain = (Domain) xstream.fromXML(arquivoXML);
             arquivoXML.close();
             
             //- Seta o que deve ser pego do arquivoXML
             items = domain.getItems();
            
        } 
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Método que retorna uma List de DomainItem, para
     * setar lista no objeto Select da JCombobox.
     * @return List - Lista de DomainItem
     */
    public List<DomainItem> getItems() { return items; }
    public void setItems(List<DomainItem> items) { this.items = items; }
}
