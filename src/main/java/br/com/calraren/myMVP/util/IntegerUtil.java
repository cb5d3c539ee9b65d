package br.com.calraren.myMVP.util;

/**
 * Conversões de e para inteiro. Texto vazio, nulo ou não numérico vale 0, pois o resultado vai
 * para setters de int.
 */
public class IntegerUtil {

    /** Creates a new instance of IntegerUtil */
    public IntegerUtil() {
    }

    public int parseInt(String valor) {
        int mReturn = 0;
        try {
            mReturn = Integer.parseInt(valor.trim());
        } catch (RuntimeException e) {}
        return mReturn;
    }

    /**
     * Recebe o texto de um campo ou a chave de um item de combo, que é null sem seleção.
     */
    public Integer parseInteger(Object valor) {
        if (valor == null)
            return 0;
        return parseInt(valor.toString());
    }

    public String parseString(int valor) {
        return String.valueOf(valor);
    }
}
