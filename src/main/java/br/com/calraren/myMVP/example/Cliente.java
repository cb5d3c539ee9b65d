/*
 * Customer entity with code, name, birth date, limit, type, active flag, city code and name, plus
 * a list of items. copia builds a new Cliente with the same field values but its own item list
 * filled with item copies. Changes to the copy's items therefore leave this object's items as they
 * were.
 */
package br.com.calraren.myMVP.example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Exemplo: entidade do cadastro de clientes (formconfig/Cliente.xml). Os nomes dos getters e
 * setters são os nomes dos campos do formconfig.
 */
public class Cliente {

    private int Codigo;
    private String Nome = "";
    private Date Nascimento;
    private BigDecimal Limite;
    private int Tipo;
    private int Ativo;
    private int CodCidade;
    private String NomeCidade = "";
    /**
     * Starts as an empty list, so a new Cliente can be iterated or added to at once.
     */
    private List<Item> Itens = new ArrayList<Item>();

    public int getCodigo() { return Codigo; }
    public String getNome() { return Nome; }
    public Date getNascimento() { return Nascimento; }
    public BigDecimal getLimite() { return Limite; }
    public int getTipo() { return Tipo; }
    public int getAtivo() { return Ativo; }
    public int getCodCidade() { return CodCidade; }
    public String getNomeCidade() { return NomeCidade; }
    public List<Item> getItens() { return Itens; }

    public void setCodigo(int Codigo) { this.Codigo = Codigo; }
    public void setNome(String Nome) { this.Nome = Nome; }
    public void setNascimento(Date Nascimento) { this.Nascimento = Nascimento; }
    public void setLimite(BigDecimal Limite) { this.Limite = Limite; }
    public void setTipo(int Tipo) { this.Tipo = Tipo; }
    public void setAtivo(int Ativo) { this.Ativo = Ativo; }
    public void setCodCidade(int CodCidade) { this.CodCidade = CodCidade; }
    public void setNomeCidade(String NomeCidade) { this.NomeCidade = NomeCidade; }
    /**
     * Takes a raw List and keeps that same reference, so later changes the caller makes to the
     * list show up here.
     */
    public void setItens(List Itens) { this.Itens = Itens; }

    /**
     * Cópia com itens copiados, para que o que está gravado só mude no save.
     */
    public Cliente copia() {
        Cliente c = new Cliente();
        c.Codigo = Codigo;
        c.Nome = Nome;
        // The Date object is shared between both Clientes rather than cloned.
        c.Nascimento = Nascimento;
        c.Limite = Limite;
        c.Tipo = Tipo;
        c.Ativo = Ativo;
        c.CodCidade = CodCidade;
        c.NomeCidade = NomeCidade;
        // Each item goes through Item.copia, status included, so marking or removing items on the
        // copy does not touch this list or its items.
        for (Item i : Itens)
            c.Itens.add(i.copia());
        return c;
    }
}
