package br.com.calraren.myMVP.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

/**
 * Verificador dos campos de data: aceita o campo vazio ou uma data real em dd/MM/yyyy; qualquer
 * outro texto mantém o foco no campo.
 */
public class JDateInputVerifier extends InputVerifier {
    private JFormattedTextField campo;

    public JDateInputVerifier(JFormattedTextField campo) {
        this.campo = campo;
    }

    @Override
    public boolean verify(JComponent input) {
        String valor = campo.getText().trim();
        if (valor.equals(""))
            return true;
        // Não leniente, para que 31/02/2020 seja recusado em vez de virar 02/03/2020.
        DateFormat dataParse = new SimpleDateFormat("dd/MM/yyyy");
        dataParse.setLenient(false);
        ParsePosition posicao = new ParsePosition(0);
        return (dataParse.parse(valor, posicao) != null) && (posicao.getIndex() == valor.length());
    }
}
