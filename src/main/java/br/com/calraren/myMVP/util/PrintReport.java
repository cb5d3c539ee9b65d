package br.com.calraren.myMVP.util;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Imprime um relatório Jasper: compila o desenho <report>.jrxml da raiz do classpath, preenche
 * com a lista (um bean por linha) e os parâmetros, e mostra no JasperViewer.
 */
public class PrintReport {

    public void Print(String report, List list, Map parameters) {
        try {
            InputStream desenho = getClass().getResourceAsStream("/" + report + ".jrxml");
            if (desenho == null)
                throw new JRException("Relat\u00f3rio " + report + ".jrxml n\u00e3o encontrado!");
            JasperReport relatorio = JasperCompileManager.compileReport(desenho);
            JasperPrint impressao = JasperFillManager.fillReport(relatorio, parameters, new JRBeanCollectionDataSource(list));
            // false: fechar o visualizador não encerra o programa.
            JasperViewer.viewReport(impressao, false);
        } catch (JRException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
        }
    }
}
