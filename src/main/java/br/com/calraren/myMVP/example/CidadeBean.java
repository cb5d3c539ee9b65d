/*
 * Read-only in-memory city lookup behind the IModel interface: one fixed static list of three
 * cities is searched by code, while clear and setEntity only swap the single current entity held
 * per instance.
 */
package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.iface.IModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Exemplo: bean das cidades, só para consulta.
 */
public class CidadeBean implements IModel {

    /**
     * Arrays.asList returns a fixed-size list that every instance shares, so adding to or removing
     * from it throws.
     */
    private static final List<Cidade> registros = Arrays.asList(
            new Cidade(1, "S\u00e3o Paulo"), new Cidade(2, "Campinas"), new Cidade(3, "Santos"));
    private Cidade entity = new Cidade();

    public void clear() {
        entity = new Cidade();
    }

    public Object getEntity() {
        return entity;
    }

    public Object getEntity(Object id) {
        // Compares codes only and returns the stored instance itself, not a copy; id must be a
        // Cidade or the cast throws, and no match gives null.
        for (Cidade c : registros)
            if (c.getCodigo() == ((Cidade) id).getCodigo())
                return c;
        return null;
    }

    public void setEntity(Object o) {
        entity = (Cidade) o;
    }

    /**
     * As cidades com o código de s, ou todas quando o código é 0.
     */
    public List getEntityList(Object s) {
        List<Cidade> lista = new ArrayList<Cidade>();
        // With code 3, only Santos is returned; with code 0, all three are returned in list order.
        for (Cidade c : registros)
            if (((Cidade) s).getCodigo() == 0 || ((Cidade) s).getCodigo() == c.getCodigo())
                lista.add(c);
        return lista;
    }
}
