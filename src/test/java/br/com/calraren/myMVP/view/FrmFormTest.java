/*
 * Drives the frmForm designer the way a user would, through its own buttons, menu items and keys.
 * It fills the frmFormField and frmDetail windows it opens, and answers its FileDialogs and
 * confirmation dialogs. Results are checked either by reading the saved XML back with Form or by
 * inspecting the designer's widgets. Any action that opens a modal window is started with later,
 * the window is found and answered, and only then is the latch awaited. Each test works in its own
 * temporary folder on a fresh designer, and every window is disposed afterwards.
 */
package br.com.calraren.myMVP.view;

import static br.com.calraren.myMVP.SwingDriver.answer;
import static br.com.calraren.myMVP.SwingDriver.await;
import static br.com.calraren.myMVP.SwingDriver.click;
import static br.com.calraren.myMVP.SwingDriver.field;
import static br.com.calraren.myMVP.SwingDriver.find;
import static br.com.calraren.myMVP.SwingDriver.later;
import static br.com.calraren.myMVP.SwingDriver.onEdt;
import static br.com.calraren.myMVP.SwingDriver.press;
import static br.com.calraren.myMVP.SwingDriver.reportTexts;
import static br.com.calraren.myMVP.SwingDriver.waitWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.calraren.myMVP.iface.IViewConstants;
import br.com.calraren.myMVP.model.Form;

import java.awt.FileDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The designer's jobs, through its own buttons and menu items; the file dialogs are answered as a
 * user would, by choosing a folder and a file name.
 */
public class FrmFormTest {

    /**
     * A fresh folder per test keeps names such as cliente.xml from one test out of the next.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private frmForm form;
    private String dir;

    @Before
    public void abrirDesigner() throws Exception {
        // The path keeps a trailing separator because it is passed as the folder part both to the
        // FileDialog and to new Form(dir, name).
        dir = pasta.getRoot().getPath() + File.separator;
        form = novoDesigner();
    }

    @After
    public void fechar() throws Exception {
        // Disposing every window, including owner frames and any dialog a failed test left open,
        // keeps them out of the next test's window searches.
        onEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                w.dispose();
        });
    }

    private frmForm novoDesigner() throws Exception {
        frmForm[] f = new frmForm[1];
        onEdt(() -> {
            // The designer gets a new JFrame as owner and is built and shown on the event thread,
            // as Swing requires.
            f[0] = new frmForm(new JFrame(), false);
            f[0].setVisible(true);
        });
        return f[0];
    }

    private void texto(Object owner, String campo, String valor) throws Exception {
        JTextField t = field(owner, campo);
        onEdt(() -> t.setText(valor));
    }

    /** Answers the next FileDialog with this file of the temporary folder (null cancels). */
    private void escolherArquivo(CountDownLatch acao, String arquivo) throws Exception {
        FileDialog fd = waitWindow(FileDialog.class);
        fd.setDirectory(dir);
        fd.setFile(arquivo);
        // A hide that comes while the native dialog is still opening is lost: hide until it stays.
        for (int i = 0; i < 100 && acao.getCount() > 0; i++) {
            fd.setVisible(false);
            Thread.sleep(200);
        }
        await(acao);
    }

    /** Novo on a blank designer, two fields, a detail, the screen values, then Gravar as the file. */
    private void criarFormconfig(frmForm f, String arquivo) throws Exception {
        // Novo makes the header fields editable; they are disabled in browse mode, as
        // modoNavegacaoDesabilitaOCabecalho checks.
        click(field(f, "mnuNovo"));
        texto(f, "Name", arquivo);
        texto(f, "Title", "Clientes");
        texto(f, "Model", "app.Cliente");
        texto(f, "Table_model_search", "app.ClienteTableModel");
        texto(f, "Table_bean_search", "app.ClienteBean");
        texto(f, "Print_jasper_name", "rltCliente");
        // The read-back tests expect type index 1 and component index 10 to show as Integer and
        // TextFieldFormatted. They also expect exactly one read-only-on-new field and only Nome
        // among the search fields.
        novoCampo(f, "Codigo", 1, 10, "12", false);
        novoCampo(f, "Nome", 0, 1, "", true);
        // The detail window is modal, so the click runs through later, and its Gravar must be
        // pressed before the latch can reach zero.
        CountDownLatch acao = later(((AbstractButton) field(f, "btnNovoDetail"))::doClick);
        frmDetail d = waitWindow(frmDetail.class);
        texto(d, "Name", "Itens");
        texto(d, "Form_name", "app.frmItem");
        onEdt(find(d.getContentPane(), AbstractButton.class, "Gravar")::doClick);
        await(acao);
        // The focus combos list the field names, two items once both fields exist, so these
        // selections must come after the novoCampo calls.
        onEdt(() -> {
            ((JComboBox) field(f, "Field_focus_new")).setSelectedItem("Nome");
            ((JComboBox) field(f, "Field_focus_edit")).setSelectedItem("Nome");
            ((JComboBox) field(f, "Field_focus_search")).setSelectedItem("Codigo");
            ((JComboBox) field(f, "Print_jasper_type")).setSelectedIndex(2);
        });
        // Gravar opens a save FileDialog, which is answered with the same file name, so the form
        // is written into the temporary folder.
        escolherArquivo(later(((AbstractButton) field(f, "btnGravar"))::doClick), arquivo);
    }

    private void novoCampo(frmForm f, String nome, int dataType, int componentType, String readOnly, boolean showSearch) throws Exception {
        CountDownLatch acao = later(((AbstractButton) field(f, "btnNovoFormField"))::doClick);
        frmFormField ff = waitWindow(frmFormField.class);
        onEdt(() -> {
            find(ff.getContentPane(), JTextField.class, "Name").setText(nome);
            find(ff.getContentPane(), JComboBox.class, "Data_type").setSelectedIndex(dataType);
            find(ff.getContentPane(), JComboBox.class, "Component_type").setSelectedIndex(componentType);
            find(ff.getContentPane(), JTextField.class, "Read_only").setText(readOnly);
            // The read-back test expects this size as getSize() == 6.
            find(ff.getContentPane(), JTextField.class, "Size").setText("6");
            find(ff.getContentPane(), JCheckBox.class, "Visible").setSelected(true);
            find(ff.getContentPane(), JCheckBox.class, "Show_search").setSelected(showSearch);
            find(ff.getContentPane(), AbstractButton.class, "Gravar").doClick();
        });
        await(acao);
    }

    private void abrir(frmForm f, String arquivo) throws Exception {
        escolherArquivo(later(((AbstractButton) field(f, "btnLocalizar"))::doClick), arquivo);
    }

    private void selecionarLinha(String tabela, int linha) throws Exception {
        JTable t = field(form, tabela);
        onEdt(() -> {
            // After the selection, a synthetic single click at (5,5) is dispatched so that any
            // mouse handler on the table sees the chosen row, as a real click would.
            t.setRowSelectionInterval(linha, linha);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    @Test
    public void novoComCampoEDetalheGravaArquivoQueFormLe() throws Exception {
        criarFormconfig(form, "cliente.xml");

        // The file is read back through Form, independently of the designer, so the checks cover
        // what was actually written.
        Form lido = new Form(dir, "cliente.xml");
        assertEquals("Clientes", lido.getTitle());
        assertEquals("app.Cliente", lido.getModel());
        assertEquals("Nome", lido.getField_focus_new());
        assertEquals("Codigo", lido.getField_focus_search());
        assertEquals("app.ClienteTableModel", lido.getTable_model_search());
        assertEquals("app.ClienteBean", lido.getTable_bean_search());
        assertEquals(2, lido.getPrint_jasper_type());
        assertEquals("rltCliente", lido.getPrint_jasper_name());
        assertEquals(2, lido.getFields().size());
        assertEquals("Codigo", lido.getFields().get(0).getName());
        assertEquals(1, lido.getFields().get(0).getData_type());
        assertEquals(10, lido.getFields().get(0).getComponent_type());
        assertEquals(6, lido.getFields().get(0).getSize());
        assertTrue(lido.getFields().get(0).isVisible());
        // Only one field sits among the read-only-on-new fields, although both were given a
        // read-only text, one of them empty.
        assertEquals(1, lido.getFieldsReadOnlyNew().size());
        assertEquals(1, lido.getFieldsShowSearch().size());
        assertEquals("Nome", lido.getFieldsShowSearch().get(0).getName());
        assertEquals("Itens", lido.getDetails().get(0).getName());
        assertEquals("app.frmItem", lido.getDetails().get(0).getForm_name());

        // Novo after opening must start empty: the second file again has exactly 2 fields and 1
        // detail, not 4 and 2.
        abrir(form, "cliente.xml");
        criarFormconfig(form, "outro.xml");
        Form outro = new Form(dir, "outro.xml");
        assertEquals(2, outro.getFields().size());
        assertEquals(1, outro.getDetails().size());
    }

    @Test
    public void abrirMostraOArquivoNaTelaENasTabelas() throws Exception {
        criarFormconfig(form, "cliente.xml");
        // A second designer shows only what it loads, so every value checked here must come from
        // the file.
        frmForm outro = novoDesigner();
        abrir(outro, "cliente.xml");

        assertEquals("cliente.xml", ((JTextField) field(outro, "Name")).getText());
        assertEquals("Clientes", ((JTextField) field(outro, "Title")).getText());
        JComboBox focoNovo = field(outro, "Field_focus_new");
        assertEquals(2, focoNovo.getItemCount());
        assertEquals("Nome", focoNovo.getSelectedItem());
        assertEquals("Codigo", ((JComboBox) field(outro, "Field_focus_search")).getSelectedItem());
        assertEquals(2, ((JComboBox) field(outro, "Print_jasper_type")).getSelectedIndex());
        JTable campos = field(outro, "tblFormField");
        assertEquals(2, campos.getRowCount());
        assertEquals("Codigo", campos.getValueAt(0, 0));
        // Column 1 shows the data type name and column 7 the component name, which the indexes
        // chosen in novoCampo map to.
        assertEquals("Integer", campos.getValueAt(0, 1));
        assertEquals("TextFieldFormatted", campos.getValueAt(0, 7));
        assertEquals("Itens", ((JTable) field(outro, "tblDetail")).getValueAt(0, 0));
        // Opening leaves the designer in browse mode, so the header stays disabled.
        assertFalse(((JTextField) field(outro, "Title")).isEnabled());
    }

    @Test
    public void editarEGravarMudaOArquivo() throws Exception {
        criarFormconfig(form, "cliente.xml");
        click(field(form, "btnEditar"));
        texto(form, "Title", "Cadastro de clientes");
        // The Gravar menu item takes the same FileDialog path as the button and overwrites
        // cliente.xml.
        escolherArquivo(later(((AbstractButton) field(form, "mnuGravar"))::doClick), "cliente.xml");

        assertEquals("Cadastro de clientes", new Form(dir, "cliente.xml").getTitle());
    }

    @Test
    public void cancelarNaEdicaoLeOArquivoDeNovo() throws Exception {
        criarFormconfig(form, "cliente.xml");
        click(field(form, "mnuEditar"));
        texto(form, "Title", "Outro");
        CountDownLatch acao = later(((AbstractButton) field(form, "btnCancelar"))::doClick);
        // Confirming with "Sim" must discard the edit, reload the title from the file and return
        // the buttons to browse mode.
        answer("Sim");
        await(acao);

        assertEquals("Clientes", ((JTextField) field(form, "Title")).getText());
        assertTrue(((AbstractButton) field(form, "btnEditar")).isEnabled());
    }

    @Test
    public void excluirRemoveALinhaDoFormEDaTabela() throws Exception {
        criarFormconfig(form, "cliente.xml");
        click(field(form, "btnEditar"));
        selecionarLinha("tblFormField", 0);
        click(field(form, "btnExcluirFormField"));
        selecionarLinha("tblDetail", 0);
        click(field(form, "btnExcluirDetail"));

        // field also returns the designer's own Form model, so the removal is checked in the data
        // and not only in the tables.
        Form entidade = field(form, "entidade");
        assertEquals(1, entidade.getFields().size());
        assertEquals("Nome", entidade.getFields().get(0).getName());
        assertEquals(1, ((JTable) field(form, "tblFormField")).getRowCount());
        assertEquals(0, entidade.getDetails().size());
        assertEquals(0, ((JTable) field(form, "tblDetail")).getRowCount());
        // Removing Codigo also drops it from the focus combo, leaving one item. With no row
        // selected, the delete button turns off.
        assertEquals(1, ((JComboBox) field(form, "Field_focus_new")).getItemCount());
        assertFalse(((AbstractButton) field(form, "btnExcluirFormField")).isEnabled());
    }

    @Test
    public void imprimirPreencheORelatorioComOsCampos() throws Exception {
        criarFormconfig(form, "cliente.xml");
        // The report is expected to carry the form name and both field names; reportTexts gathers
        // the texts it rendered.
        await(later(((AbstractButton) field(form, "mnuImprimir"))::doClick));

        List<String> textos = reportTexts();
        assertTrue(textos.toString(), textos.contains("cliente.xml"));
        assertTrue(textos.toString(), textos.contains("Codigo"));
        assertTrue(textos.toString(), textos.contains("Nome"));
    }

    /** Novo, then Cancelar answered Sim: the designer is back in browse mode. */
    private void novoECancelar() throws Exception {
        click(field(form, "btnNovo"));
        CountDownLatch acao = later(((AbstractButton) field(form, "btnCancelar"))::doClick);
        // The answer uses the designer's own Yes constant, not the literal "Sim".
        answer(IViewConstants.optionYes);
        await(acao);
    }

    @Test
    public void todasAsLinhasDeUmFormGrandeSaoAlcancaveis() throws Exception {
        // The sample Cliente.xml is read from the working directory and holds 9 fields, one more
        // than a small table shows.
        Files.copy(Paths.get("formconfig", "Cliente.xml"), Paths.get(dir, "Cliente.xml"));
        abrir(form, "Cliente.xml");
        JTable campos = field(form, "tblFormField");
        JScrollPane rolagem = field(form, "jScrollPane1");
        assertEquals(9, campos.getRowCount());
        onEdt(() -> {
            // The scroll pane is validated first so that scrolling to the last row, index 8, uses
            // real sizes. The assertion then proves that the row can be brought fully into view.
            rolagem.validate();
            campos.scrollRectToVisible(campos.getCellRect(8, 0, true));
        });
        assertTrue(rolagem.getViewport().getViewRect().contains(campos.getCellRect(8, 0, true)));
    }

    @Test
    public void teclasDoMenuChegamComUmaTabelaEmFoco() throws Exception {
        JTable detalhes = field(form, "tblDetail");
        // F8, pressed while the detail table has focus, must still reach the menu and open a
        // FileDialog, which is cancelled with a null file name.
        escolherArquivo(later(() -> press(detalhes, KeyEvent.VK_F8)), null);
        JTable campos = field(form, "tblFormField");
        onEdt(() -> press(campos, KeyEvent.VK_F2));
        // Gravar is enabled only if F2, pressed in the other table, reached its menu action.
        assertTrue(((AbstractButton) field(form, "btnGravar")).isEnabled());
    }

    @Test
    public void cancelarPerguntaComAcentos() throws Exception {
        // Unicode escapes keep the accented texts independent of the source file's encoding.
        assertEquals("Prepara o formul\u00e1rio para receber um novo registro.", ((AbstractButton) field(form, "btnNovo")).getToolTipText());
        click(field(form, "btnNovo"));
        CountDownLatch acao = later(((AbstractButton) field(form, "btnCancelar"))::doClick);
        // answer returns the dialog's message, and "Não" keeps the edit going, so Gravar stays
        // enabled.
        assertEquals("Deseja cancelar esta(s) modifica\u00e7\u00e3o(\u00f5es) ?", answer("N\u00e3o"));
        await(acao);
        assertTrue(((AbstractButton) field(form, "btnGravar")).isEnabled());
    }

    @Test
    public void modoNavegacaoDesabilitaOCabecalho() throws Exception {
        assertFalse(((JTextField) field(form, "Title")).isEnabled());
        novoECancelar();
        assertFalse(((JTextField) field(form, "Title")).isEnabled());
        assertFalse(((JComboBox) field(form, "Field_focus_new")).isEnabled());
        assertFalse(((JComboBox) field(form, "Print_jasper_type")).isEnabled());
    }

    @Test
    public void imprimirSemCamposAvisa() throws Exception {
        novoECancelar();
        CountDownLatch acao = later(((AbstractButton) field(form, "btnImprimir"))::doClick);
        // A designer with no fields must refuse to print and show the errorPrint message instead.
        assertEquals(IViewConstants.errorPrint, answer(null));
        await(acao);
    }
}
