package br.com.calraren.myMVP.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import javax.swing.JFormattedTextField;

import org.junit.Test;

/**
 * The values the field binding of frmCRUD and PresenterTemplate rely on (run under pt-BR).
 */
public class ConvertersTest {

    @Test
    public void emptyOrInvalidTextGivesZeroOrEmpty() {
        IntegerUtil inteiro = new IntegerUtil();
        assertEquals(0, inteiro.parseInt(""));
        assertEquals(0, inteiro.parseInt("abc"));
        assertEquals(Integer.valueOf(0), inteiro.parseInteger(null));
        assertEquals(Integer.valueOf(42), inteiro.parseInteger(" 42"));
        assertEquals(0, new BigDecimalUtil().parseBigDecimal("").signum());
        assertEquals(0, new BigDecimalUtil().parseBigDecimal("x").signum());
        assertEquals("", new BigDecimalUtil().parseString(null));
        assertEquals("", new StringUtil().parseString(null));
    }

    @Test
    public void decimalIsWrittenAndReadBackInTheFieldFormat() {
        BigDecimalUtil decimal = new BigDecimalUtil();
        assertEquals("1.234,50", decimal.parseString(new BigDecimal("1234.5")));
        assertEquals(0, new BigDecimal("1234.50").compareTo(decimal.parseBigDecimal("1.234,50")));
    }

    @Test
    public void dateVerifierPassesEmptyAndRealDatesOnly() {
        JFormattedTextField campo = new JFormattedTextField();
        JDateInputVerifier verificador = new JDateInputVerifier(campo);
        campo.setText("");
        assertTrue(verificador.verify(campo));
        campo.setText("29/02/2024");
        assertTrue(verificador.verify(campo));
        campo.setText("31/02/2024");
        assertFalse(verificador.verify(campo));
        campo.setText("12/3x");
        assertFalse(verificador.verify(campo));
    }
}
