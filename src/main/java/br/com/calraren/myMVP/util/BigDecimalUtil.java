package br.com.calraren.myMVP.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Conversões de e para BigDecimal no formato "#,##0.00" do locale padrão, o mesmo que
 * frmCRUD.setFieldsFormatted dá aos campos decimais (1.234,50 em pt-BR).
 */
public class BigDecimalUtil {

    /** Creates a new instance of BigDecimalUtil */
    public BigDecimalUtil() {
    }

    /**
     * Um valor null vira "".
     */
    public String parseString(BigDecimal valor) {
        if (valor == null)
            return "";
        return new DecimalFormat("#,##0.00").format(valor);
    }

    /**
     * Texto vazio, nulo ou que não se lê como número vale zero.
     */
    public BigDecimal parseBigDecimal(String valor) {
        DecimalFormat dataParse = new DecimalFormat("#,##0.00");
        dataParse.setParseBigDecimal(true);
        BigDecimal mReturn = BigDecimal.ZERO;
        try {
            mReturn = (BigDecimal) dataParse.parse(valor.trim());
        } catch (ParseException e) {
        } catch (RuntimeException e) {}
        return mReturn;
    }
}
