package br.com.calraren.myMVP.example;

import br.com.calraren.myMVP.search.AbstractSearch;

import javax.swing.JDialog;

/**
 * Exemplo: escolha de uma cidade entre as de um código (0 para todas), pelo AbstractSearch: uma
 * cidade vem direto, várias abrem a pesquisa, nenhuma dá null.
 */
public class CidadeSearch extends AbstractSearch {

    public CidadeSearch(JDialog form, int codigo) {
        super(form, new CidadeTableModel(new CidadeBean().getEntityList(new Cidade(codigo, ""))));
    }
}
