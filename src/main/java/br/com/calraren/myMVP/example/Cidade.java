/*
 * Plain holder of a city code and name; the no-argument constructor leaves the code 0 and the name
 * empty, which CidadeBean.getEntityList reads as "all cities".
 */
package br.com.calraren.myMVP.example;

/**
 * Exemplo: cidade procurada pela chave estrangeira CodCidade do cliente.
 */
public class Cidade {

    private int Codigo;
    private String Nome = "";

    public Cidade() { }

    public Cidade(int Codigo, String Nome) {
        this.Codigo = Codigo;
        this.Nome = Nome;
    }

    public int getCodigo() { return Codigo; }
    public String getNome() { return Nome; }

    public void setCodigo(int Codigo) { this.Codigo = Codigo; }
    public void setNome(String Nome) { this.Nome = Nome; }
}
