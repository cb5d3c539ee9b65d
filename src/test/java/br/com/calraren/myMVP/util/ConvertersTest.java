/*
 * Checks the conversion helpers directly: integer, decimal, string and date parsing, the date
 * verifier of a formatted field, and age calculation. It also covers one time-parsing path that
 * raises a modal warning, which is answered through SwingDriver.
 */
package br.com.calraren.myMVP.util;

import static br.com.calraren.myMVP.SwingDriver.answer;
import static br.com.calraren.myMVP.SwingDriver.await;
import static br.com.calraren.myMVP.SwingDriver.find;
import static br.com.calraren.myMVP.SwingDriver.later;
import static br.com.calraren.myMVP.SwingDriver.waitWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The values the field binding of frmCRUD and PresenterTemplate rely on (run under pt-BR).
 */
public class ConvertersTest {

    @Test
    public void emptyOrInvalidTextGivesZeroOrEmpty() {
        IntegerUtil inteiro = new IntegerUtil();
        // Blank and non-numeric text come back as zero instead of throwing, null gives 0, and a
        // leading space is accepted, so " 42" yields 42.
        assertEquals(0, inteiro.parseInt(""));
        assertEquals(0, inteiro.parseInt("abc"));
        assertEquals(Integer.valueOf(0), inteiro.parseInteger(null));
        assertEquals(Integer.valueOf(42), inteiro.parseInteger(" 42"));
        // signum() is zero for any scale of zero, so the check holds whatever scale the empty
        // result carries.
        assertEquals(0, new BigDecimalUtil().parseBigDecimal("").signum());
        assertEquals(0, new BigDecimalUtil().parseBigDecimal("x").signum());
        assertEquals("", new BigDecimalUtil().parseString(null));
        assertEquals("", new StringUtil().parseString(null));
    }

    @Test
    public void decimalIsWrittenAndReadBackInTheFieldFormat() {
        BigDecimalUtil decimal = new BigDecimalUtil();
        // The expected text uses a dot for thousands, a comma for decimals and two fraction
        // digits, so 1234.5 is written as "1.234,50".
        assertEquals("1.234,50", decimal.parseString(new BigDecimal("1234.5")));
        // compareTo is used because BigDecimal.equals also compares scale, and 1234.50 and 1234.5
        // differ there.
        assertEquals(0, new BigDecimal("1234.50").compareTo(decimal.parseBigDecimal("1.234,50")));
    }

    @Test
    public void dateVerifierPassesEmptyAndRealDatesOnly() {
        JFormattedTextField campo = new JFormattedTextField();
        JDateInputVerifier verificador = new JDateInputVerifier(campo);
        campo.setText("");
        assertTrue(verificador.verify(campo));
        // 2024 is a leap year, so 29/02 must pass, while 31/02 is not a real date and must fail.
        campo.setText("29/02/2024");
        assertTrue(verificador.verify(campo));
        campo.setText("31/02/2024");
        assertFalse(verificador.verify(campo));
        campo.setText("12/3x");
        assertFalse(verificador.verify(campo));
    }

    @Test
    public void ageBorrowsTheDaysOfTheMonthBeforeTheReferenceDate() {
        DateUtil datas = new DateUtil();
        // Worked case: from 20/03/2000 to 05/05/2026 is 26 years and 1 month (to 20/04). The 15
        // days are 10 left in April's 30 plus 5 in May.
        assertEquals(Arrays.asList(26, 1, 15), datas.CalculaIdade(datas.parse("20/03/2000"), datas.parse("05/05/2026")));
        Date nascimento = datas.parse("31/03/2000");
        // The one-argument overload is expected to use today as the reference, so both calls must
        // fall on the same day.
        assertEquals(datas.CalculaIdade(nascimento, new Date()), datas.CalculaIdade(nascimento));
    }

    @Test
    public void invalidTimeIsReportedAndGivesNull() throws Exception {
        // An array lets the lambda store the result, and the non-null start value makes assertNull
        // prove that parseTime returned null.
        Date[] hora = {new Date()};
        // parseTime shows a modal warning before returning, so it is started through later and its
        // latch is awaited only after the dialog is answered.
        CountDownLatch acao = later(() -> hora[0] = new DateUtil().parseTime("25h"));
        JDialog aviso = waitWindow(JDialog.class, d -> find(d, JOptionPane.class, null) != null);
        assertEquals("Di\u00e1logo", aviso.getTitle());
        answer(null);
        await(acao);
        assertNull(hora[0]);
    }
}
