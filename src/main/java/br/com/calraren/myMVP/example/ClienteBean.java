package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.iface.IModelCRUD;

import java.util.ArrayList;
import java.util.List;

/**
 * Exemplo: bean do cadastro de clientes. Guarda os registros em memória, numa lista comum a todas
 * as instâncias (o Search cria a sua a partir de table_bean_search).
 */
public class ClienteBean implements IModelCRUD {

    private static final List<Cliente> registros = new ArrayList<Cliente>();
    private Cliente entity = new Cliente();

    public void clear() {
        entity = new Cliente();
    }

    public Object getEntity() {
        return entity;
    }

    /**
     * Uma cópia do registro gravado com o código de id; null se não há.
     */
    public Object getEntity(Object id) {
        for (Cliente c : registros)
            if (c.getCodigo() == ((Cliente) id).getCodigo())
                return c.copia();
        return null;
    }

    public void setEntity(Object o) {
        entity = (Cliente) o;
    }

    /**
     * Os registros que batem com o que está preenchido em s: código, parte do nome, tipo e
     * cidade; o que está vazio ou zero não filtra.
     */
    public List getEntityList(Object s) {
        Cliente filtro = (Cliente) s;
        List<Cliente> lista = new ArrayList<Cliente>();
        for (Cliente c : registros)
            if ((filtro.getCodigo() == 0 || filtro.getCodigo() == c.getCodigo())
                    && c.getNome().toLowerCase().contains(filtro.getNome().toLowerCase())
                    && (filtro.getTipo() == 0 || filtro.getTipo() == c.getTipo())
                    && (filtro.getCodCidade() == 0 || filtro.getCodCidade() == c.getCodCidade()))
                lista.add(c);
        return lista;
    }

    /**
     * Um registro novo (código 0) recebe o próximo código; os itens marcados 3 saem e os demais
     * passam a gravados (status 0).
     */
    public void save() throws Exception {
        entity.getItens().removeIf(i -> i.getStatus() == 3);
        entity.getItens().forEach(i -> i.setStatus(0));
        if (entity.getCodigo() == 0) {
            int codigo = 0;
            for (Cliente c : registros)
                codigo = Math.max(codigo, c.getCodigo());
            entity.setCodigo(codigo + 1);
        } else {
            registros.remove(getGravado());
        }
        registros.add(entity.copia());
    }

    public void delete() throws Exception {
        registros.remove(getGravado());
        clear();
    }

    private Cliente getGravado() {
        for (Cliente c : registros)
            if (c.getCodigo() == entity.getCodigo())
                return c;
        return null;
    }
}
