package br.com.calraren.myMVP.util;

/**
 * Conversão de qualquer objeto para texto; null vira "".
 */
public class StringUtil {

    /** Creates a new instance of StringUtil */
    public StringUtil() {
    }

    public String parseString(Object valor) {
        if (valor == null)
            return "";
        return valor.toString();
    }
}
