/*
 * Runs the example customer form end to end on real Swing windows. Each test starts from an empty
 * store, builds a fresh dialog wired to MvpMain, drives it by button, menu, key and mouse events,
 * and checks both the widgets and what a separate ClienteBean reads back. Actions that open a
 * modal window (confirmations, the search list, the item dialog, error messages) are started with
 * later, answered from the test thread, and then awaited, so the handler has finished before the
 * asserts run. The helpers find widgets by name or button text in the data panel, the content pane
 * or the item grid.
 */
package br.com.calraren.myMVP.example;

import static br.com.calraren.myMVP.SwingDriver.answer;
import static br.com.calraren.myMVP.SwingDriver.await;
import static br.com.calraren.myMVP.SwingDriver.click;
import static br.com.calraren.myMVP.SwingDriver.find;
import static br.com.calraren.myMVP.SwingDriver.later;
import static br.com.calraren.myMVP.SwingDriver.onEdt;
import static br.com.calraren.myMVP.SwingDriver.press;
import static br.com.calraren.myMVP.SwingDriver.reportTexts;
import static br.com.calraren.myMVP.SwingDriver.waitWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.calraren.myMVP.detail.GridDetail;
import br.com.calraren.myMVP.iface.IViewConstants;
import br.com.calraren.myMVP.main.MvpMain;
import br.com.calraren.myMVP.presenter.PresenterCRUD;
import br.com.calraren.myMVP.presenter.PresenterDetail;
import br.com.calraren.myMVP.util.JDateInputVerifier;
import br.com.calraren.myMVP.view.frmSearch;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The framework's jobs through the example app, joined as ExemploMain joins it: MvpMain with a
 * PresenterCRUD, the frmCliente dialog and a ClienteBean, driven by its toolbar buttons.
 */
public class ExampleAppTest {

    /**
     * Replaced by the test that needs a failing bean; the helpers read this field on each call.
     */
    private frmCliente dialog;

    @Before
    public void abrir() throws Exception {
        // Removes every saved Cliente through a bean of its own, so each test sees an empty store
        // and the first record saved gets code 1, as the asserts expect.
        ClienteBean bean = new ClienteBean();
        for (Object c : bean.getEntityList(new Cliente())) {
            bean.setEntity(bean.getEntity(c));
            bean.delete();
        }
        // The dialog and MvpMain are built on the event thread, as Swing requires of its
        // components.
        onEdt(() -> {
            dialog = new frmCliente(new JFrame());
            new MvpMain(new PresenterCRUD(), dialog, new ClienteBean());
        });
    }

    @After
    public void fechar() throws Exception {
        onEdt(() -> {
            // Disposes every window, including the parent JFrame each test creates and any search,
            // item or report window a failed test left open.
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private AbstractButton botao(String nome) {
        return find(dialog.getContentPane(), AbstractButton.class, nome);
    }

    @SuppressWarnings("unchecked")
    private <T extends JComponent> T campo(String nome) {
        // Searches only the data panel, where the fields and the city button live; the unchecked
        // cast fails only where the caller assigns the result to a narrower type.
        return (T) find(dialog.getPanelData(), JComponent.class, nome);
    }

    private String texto(String nome) {
        return ((JTextField) campo(nome)).getText();
    }

    private void digitar(String nome, String valor) throws Exception {
        // Sets the text directly, so no key or focus event fires; foreign-key lookups need teclar,
        // and formatted fields need tabular, to act on it.
        onEdt(() -> ((JTextField) campo(nome)).setText(valor));
    }

    private AbstractButton gridBotao(String texto) {
        return find((GridDetail) campo("Itens"), AbstractButton.class, texto);
    }

    private List<Cliente> gravados() {
        // A fresh bean reads the store, so the asserts see what was saved rather than the dialog's
        // own entity.
        return new ClienteBean().getEntityList(new Cliente());
    }

    /** The key as it reaches the field's key listeners. */
    private CountDownLatch teclar(String nome, int tecla) {
        // Calls each key listener of the field straight away, bypassing focus and key bindings;
        // the returned latch lets the caller answer a modal search the listener may open.
        JComponent c = campo(nome);
        return later(() -> {
            for (KeyListener l : c.getKeyListeners())
                l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, tecla, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /** Tab through the fields: each gets the real focus in turn and loses it to the next. */
    private void tabular(String... nomes) throws Exception {
        for (String nome : nomes) {
            JComponent c = campo(nome);
            // requestFocus works asynchronously, so each field is asked again every 50 ms for up
            // to 100 tries, about 5 seconds. Moving on to the next field makes the previous one
            // lose focus, so in tabular("Nascimento", "Limite", "Nome") the first two get their
            // focus-lost handling and Nome keeps the focus.
            for (int i = 0; i < 100 && !c.isFocusOwner(); i++) {
                onEdt(c::requestFocus);
                Thread.sleep(50);
            }
            assertTrue(nome, c.isFocusOwner());
        }
    }

    private void escolher(int linha) throws Exception {
        // The click that opened the search is still blocked in its latch. The row, a view index,
        // is chosen and confirmed here on the event thread.
        frmSearch pesquisa = waitWindow(frmSearch.class);
        onEdt(() -> {
            pesquisa.getSearchTable().setRowSelectionInterval(linha, linha);
            find(pesquisa.getContentPane(), AbstractButton.class, "Confirmar").doClick();
        });
    }

    private void clicarLinha(int linha) throws Exception {
        JTable tabela = find((GridDetail) campo("Itens"), JTable.class, null);
        onEdt(() -> {
            tabela.setRowSelectionInterval(linha, linha);
            // A single click at (5, 5) after the selection, so the grid's mouse listener reacts as
            // it would to a user click; the tests then see Editar and Excluir enabled.
            tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    private Cliente semear(String nome, String... itens) throws Exception {
        // Saves straight through the bean, not the form; the limit 1234.5 is what the report and
        // the Limite field show as 1.234,50.
        ClienteBean bean = new ClienteBean();
        Cliente c = new Cliente();
        c.setNome(nome);
        c.setLimite(new BigDecimal("1234.5"));
        for (String descricao : itens) {
            Item i = new Item();
            i.setDescricao(descricao);
            c.getItens().add(i);
        }
        bean.setEntity(c);
        bean.save();
        return c;
    }

    /** Ana saved with these items, found, in edit mode, with the first item's row selected. */
    private void editarComItens(String... itens) throws Exception {
        semear("Ana", itens);
        localizar("Ana");
        click(botao("btnEditRecord"));
        clicarLinha(0);
    }

    /** Preparar, the filter typed in Nome, Localizar. */
    private void localizar(String nome) throws Exception {
        // The first click switches the form to search mode and enables the filter fields; the
        // second runs the search, and with a single match the record loads without a search list.
        click(botao("btnSearchRecord"));
        digitar("Nome", nome);
        click(botao("btnSearchRecord"));
    }

    /** Opens the detail dialog with that grid button, lets the test fill it, and presses one of its buttons. */
    private void detalhe(String gridBotao, String descricao, String botaoItem) throws Exception {
        // The grid button opens the modal frmItem, so it starts with later. A null descricao
        // leaves the field as it is, and a null botaoItem closes the item window through
        // WINDOW_CLOSING, as the title-bar close box would.
        CountDownLatch acao = later(gridBotao(gridBotao)::doClick);
        frmItem item = waitWindow(frmItem.class);
        onEdt(() -> {
            if (descricao != null)
                find(item.getPanelData(), JTextField.class, "Descricao").setText(descricao);
            if (botaoItem != null)
                find(item.getContentPane(), AbstractButton.class, botaoItem).doClick();
            else
                item.dispatchEvent(new WindowEvent(item, WindowEvent.WINDOW_CLOSING));
        });
        // Waits until the grid button's handler has returned after the item window closed.
        await(acao);
    }

    @Test
    public void abreEmModoNavegacaoComCamposDesabilitados() {
        assertTrue(dialog.isShowing());
        assertFalse(campo("Nome").isEnabled());
        assertFalse(campo("Tipo").isEnabled());
        for (String b : new String[] {"btnNewRecord", "btnSearchRecord", "btnPrintReport", "btnClose"})
            assertTrue(b, botao(b).isEnabled());
        for (String b : new String[] {"btnEditRecord", "btnDeleteRecord", "btnSaveRecord", "btnCancelRecord"})
            assertFalse(b, botao(b).isEnabled());
    }

    @Test
    public void novoEGravarEntregaCadaValorComSeuTipo() throws Exception {
        click(botao("btnNewRecord"));
        digitar("Nome", "Ana");
        digitar("Nascimento", "10/05/1980");
        // Brazilian format, with a dot for thousands and a comma for decimals; it is saved as
        // 1234.50, and compareTo is used below because equals would also compare the scale.
        digitar("Limite", "1.234,50");
        onEdt(() -> {
            ((JComboBox) campo("Tipo")).setSelectedIndex(1);
            ((JCheckBox) campo("Ativo")).setSelected(true);
        });
        digitar("CodCidade", "2");
        // Enter in the city code looks up city 2 and fills its name, which is saved as Campinas.
        await(teclar("CodCidade", KeyEvent.VK_ENTER));
        detalhe("Inserir", "Caneta", "Confirmar");
        click(botao("btnSaveRecord"));

        Cliente c = gravados().get(0);
        assertEquals(1, c.getCodigo());
        assertEquals("Ana", c.getNome());
        assertEquals("10/05/1980", new SimpleDateFormat("dd/MM/yyyy").format(c.getNascimento()));
        assertEquals(0, new BigDecimal("1234.50").compareTo(c.getLimite()));
        assertEquals(2, c.getTipo());
        assertEquals(1, c.getAtivo());
        assertEquals(2, c.getCodCidade());
        assertEquals("Campinas", c.getNomeCidade());
        assertEquals("Caneta", c.getItens().get(0).getDescricao());
        assertEquals("1", texto("Codigo"));
        assertTrue(botao("btnEditRecord").isEnabled());
        assertTrue(botao("btnDeleteRecord").isEnabled());
        assertFalse(campo("Nome").isEnabled());
    }

    @Test
    public void editarEGravarMudaORegistro() throws Exception {
        semear("Ana");
        localizar("Ana");
        click(botao("btnEditRecord"));
        digitar("Nome", "Ana Maria");
        click(botao("btnSaveRecord"));

        assertEquals(1, gravados().size());
        assertEquals("Ana Maria", gravados().get(0).getNome());
        assertEquals(1, gravados().get(0).getCodigo());
        assertEquals(0, gravados().get(0).getAtivo());
    }

    @Test
    public void gravarQueFalhaMostraOErroESegueNoModo() throws Exception {
        // This test swaps in a dialog whose bean fails every save; the first dialog is disposed so
        // only the new one is driven.
        onEdt(() -> {
            dialog.dispose();
            dialog = new frmCliente(new JFrame());
            new MvpMain(new PresenterCRUD(), dialog, new ClienteBean() {
                @Override
                public void save() throws Exception {
                    throw new Exception("Nome repetido");
                }
            });
        });
        click(botao("btnNewRecord"));
        digitar("Nome", "Ana");
        // The failed save shows a message dialog whose text is the exception's message, so the
        // click is started with later and the message is answered before awaiting it.
        CountDownLatch acao = later(botao("btnSaveRecord")::doClick);
        assertEquals("Nome repetido", answer(null));
        await(acao);
        assertEquals("Ana", texto("Nome"));
        assertTrue(campo("Nome").isEnabled());
        assertTrue(botao("btnSaveRecord").isEnabled());
    }

    @Test
    public void cancelarPerguntaELimpaOuMostraOGravado() throws Exception {
        click(botao("btnNewRecord"));
        digitar("Nome", "Rascunho");
        CountDownLatch acao = later(botao("btnCancelRecord")::doClick);
        // Answering Não keeps the draft and the edit mode; Sim then empties a new record, and for
        // an edited one brings back the saved values.
        assertEquals(IViewConstants.questionCancel, answer("N\u00e3o"));
        await(acao);
        assertEquals("Rascunho", texto("Nome"));
        assertTrue(botao("btnSaveRecord").isEnabled());

        acao = later(botao("btnCancelRecord")::doClick);
        answer("Sim");
        await(acao);
        assertEquals("", texto("Nome"));
        assertTrue(gravados().isEmpty());

        semear("Ana");
        localizar("Ana");
        click(botao("btnEditRecord"));
        digitar("Nome", "Outra");
        acao = later(botao("btnCancelRecord")::doClick);
        answer("Sim");
        await(acao);
        assertEquals("Ana", texto("Nome"));
        assertFalse(campo("Nome").isEnabled());
        assertEquals("Ana", gravados().get(0).getNome());
    }

    @Test
    public void excluirPerguntaEApaga() throws Exception {
        semear("Ana");
        localizar("Ana");
        CountDownLatch acao = later(botao("btnDeleteRecord")::doClick);
        // Não leaves the record in the store; Sim removes it, clears the form and disables
        // editing.
        assertEquals(IViewConstants.questionDelete, answer("N\u00e3o"));
        await(acao);
        assertEquals(1, gravados().size());

        acao = later(botao("btnDeleteRecord")::doClick);
        answer("Sim");
        await(acao);
        assertTrue(gravados().isEmpty());
        assertEquals("", texto("Nome"));
        assertFalse(botao("btnEditRecord").isEnabled());
    }

    @Test
    public void localizarComUmOuVariosResultados() throws Exception {
        semear("Ana");
        semear("Bruno");
        click(botao("btnSearchRecord"));
        // In search mode the caption changes, and only Nome and Codigo accept a filter.
        assertEquals(IViewConstants.searchLocate, botao("btnSearchRecord").getText());
        assertTrue(campo("Nome").isEnabled());
        assertTrue(campo("Codigo").isEnabled());
        assertFalse(campo("Nascimento").isEnabled());
        // The lower-case partial filter still finds Bruno, the only match, which loads directly
        // into the form.
        digitar("Nome", "bru");
        click(botao("btnSearchRecord"));
        assertEquals("Bruno", texto("Nome"));
        assertTrue(botao("btnEditRecord").isEnabled());

        click(botao("btnSearchRecord"));
        // This time the search opens the modal list, so the second click starts with later; row 0
        // holds Ana, code 1.
        CountDownLatch acao = later(botao("btnSearchRecord")::doClick);
        escolher(0);
        await(acao);
        assertEquals("Ana", texto("Nome"));
        assertEquals("1", texto("Codigo"));
        assertTrue(botao("btnEditRecord").isEnabled());
    }

    @Test
    public void localizarSemResultadoOuCancelandoDeixaOFormVazio() throws Exception {
        semear("Ana");
        semear("Bruno");
        // No match leaves the form empty, with Codigo showing 0 and edit and delete disabled.
        localizar("Zeca");
        assertEquals("", texto("Nome"));
        assertEquals("0", texto("Codigo"));
        assertFalse(botao("btnEditRecord").isEnabled());
        assertFalse(botao("btnDeleteRecord").isEnabled());

        click(botao("btnSearchRecord"));
        CountDownLatch acao = later(botao("btnSearchRecord")::doClick);
        frmSearch pesquisa = waitWindow(frmSearch.class);
        // Fechar closes the list without a choice, and the form stays empty.
        onEdt(find(pesquisa.getContentPane(), AbstractButton.class, "Fechar")::doClick);
        await(acao);
        assertEquals("", texto("Nome"));
        assertFalse(botao("btnEditRecord").isEnabled());
    }

    @Test
    public void imprimirMostraORegistroOuAvisa() throws Exception {
        // With no record loaded, printing only warns with errorPrint.
        CountDownLatch acao = later(botao("btnPrintReport")::doClick);
        assertEquals(IViewConstants.errorPrint, answer(null));
        await(acao);

        semear("Ana");
        localizar("Ana");
        // The report viewer does not block the click, so the click can be awaited before
        // reportTexts finds the viewer and reads its texts.
        await(later(botao("btnPrintReport")::doClick));
        List<String> textos = reportTexts();
        assertTrue(textos.toString(), textos.contains("Ana"));
        assertTrue(textos.toString(), textos.contains("1.234,50"));
    }

    @Test
    public void fecharFechaODialogo() throws Exception {
        click(botao("btnClose"));
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void itensDeMenuFazemOQueOsBotoesFazem() throws Exception {
        // Menu 1 item 0 acts as new record, item 6 of the same menu acts as cancel with its
        // question, and menu 0 item 2 acts as close; these indexes follow the menu layout.
        click(dialog.getJMenuBar().getMenu(1).getItem(0));
        assertTrue(campo("Nome").isEnabled());
        assertTrue(botao("btnSaveRecord").isEnabled());
        responder(dialog.getJMenuBar().getMenu(1).getItem(6), "Sim");
        assertFalse(campo("Nome").isEnabled());
        click(dialog.getJMenuBar().getMenu(0).getItem(2));
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void chaveEstrangeiraProcuraCopiaELimpa() throws Exception {
        click(botao("btnNewRecord"));
        // Code 3 with Enter fills Santos. With the code emptied, the city button opens the search
        // list, where row 0 is São Paulo, code 1.
        digitar("CodCidade", "3");
        await(teclar("CodCidade", KeyEvent.VK_ENTER));
        assertEquals("Santos", texto("NomeCidade"));

        digitar("CodCidade", "");
        CountDownLatch acao = later(((AbstractButton) campo("btnCidade"))::doClick);
        escolher(0);
        await(acao);
        assertEquals("1", texto("CodCidade"));
        assertEquals("S\u00e3o Paulo", texto("NomeCidade"));

        // Backspace clears the city from both the field and the entity, and CodCidade shows 0.
        await(teclar("CodCidade", KeyEvent.VK_BACK_SPACE));
        assertEquals("", texto("NomeCidade"));
        assertEquals("", ((Cliente) dialog.getEntity()).getNomeCidade());
        assertEquals("0", texto("CodCidade"));
        assertEquals(0, ((Cliente) dialog.getEntity()).getCodCidade());
    }

    @Test
    public void teclasDoMenuChegamComAGradeEmFoco() throws Exception {
        JTable tabela = find((GridDetail) campo("Itens"), JTable.class, null);
        // press goes through the window's key bindings and menu accelerators, so F8 and F2 reach
        // the menu even while the grid is the event's source.
        onEdt(() -> press(tabela, KeyEvent.VK_F8));
        assertEquals(IViewConstants.searchLocate, botao("btnSearchRecord").getText());
        responder(botao("btnCancelRecord"), "Sim");
        onEdt(() -> press(tabela, KeyEvent.VK_F2));
        assertTrue(botao("btnSaveRecord").isEnabled());
    }

    @Test
    public void camposFormatadosVaziosNaoTrazemOValorAnterior() throws Exception {
        click(botao("btnNewRecord"));
        digitar("Nome", "Ana");
        digitar("Nascimento", "16/04/1986");
        digitar("Limite", "2.500,00");
        // Focus passing through the formatted fields commits their text before the save. After New
        // they are passed through again and must stay empty, and the second record is saved with
        // no birth date.
        tabular("Nascimento", "Limite", "Nome");
        click(botao("btnSaveRecord"));
        click(botao("btnNewRecord"));
        tabular("Nascimento", "Limite", "Nome");
        assertEquals("", texto("Nascimento"));
        assertEquals("", texto("Limite"));
        digitar("Nome", "Bia");
        click(botao("btnSaveRecord"));
        assertEquals("16/04/1986", new SimpleDateFormat("dd/MM/yyyy").format(gravados().get(0).getNascimento()));
        assertNull(gravados().get(1).getNascimento());
    }

    @Test
    public void regrasDosCampos() throws Exception {
        semear("Ana");
        localizar("Ana");
        assertEquals("1.234,50", texto("Limite"));
        JComboBox tipo = campo("Tipo");
        assertEquals("Pessoa jur\u00eddica", tipo.getItemAt(1).toString());

        click(botao("btnEditRecord"));
        assertFalse(campo("Codigo").isEnabled());
        assertFalse(campo("NomeCidade").isEnabled());
        assertTrue(campo("Nome").isEnabled());
        responder(botao("btnCancelRecord"), "Sim");

        click(botao("btnNewRecord"));
        assertFalse(campo("Codigo").isEnabled());
        assertFalse(campo("NomeCidade").isEnabled());
        try {
            ((JTextField) campo("Nome")).getDocument().insertString(0, "x".repeat(31), null);
            fail("Nome takes no more than 30 characters");
        } catch (BadLocationException e) {
            assertEquals("", texto("Nome"));
        }
        JFormattedTextField nascimento = campo("Nascimento");
        assertTrue(nascimento.getInputVerifier() instanceof JDateInputVerifier);
        // A day that February lacks fails the date verifier.
        nascimento.setText("31/02/1980");
        assertFalse(nascimento.getInputVerifier().verify(nascimento));
        // Combo index 0 is saved as tipo 1, and the unchecked box as ativo 0.
        onEdt(() -> tipo.setSelectedIndex(0));
        digitar("Nome", "Bia");
        click(botao("btnSaveRecord"));
        assertEquals(1, gravados().get(1).getTipo());
        assertEquals(0, gravados().get(1).getAtivo());
    }

    /**
     * Clicks a button that asks a question, answers it with resposta and waits for the handler.
     */
    private void responder(AbstractButton botao, String resposta) throws Exception {
        CountDownLatch acao = later(botao::doClick);
        answer(resposta);
        await(acao);
    }

    @Test
    public void gridInserirValidaEAdicionaECancelarNaoMuda() throws Exception {
        click(botao("btnNewRecord"));
        CountDownLatch acao = later(gridBotao("Inserir")::doClick);
        frmItem item = waitWindow(frmItem.class);
        JTextField descricao = find(item.getPanelData(), JTextField.class, "Descricao");
        assertEquals("", descricao.getText());
        // Confirming an empty description shows a message and keeps the item window open.
        CountDownLatch confirma = later(find(item.getContentPane(), AbstractButton.class, "Confirmar")::doClick);
        assertEquals("Informe a descri\u00e7\u00e3o do item!", answer(null));
        await(confirma);
        assertTrue(item.isShowing());
        onEdt(() -> {
            descricao.setText("Caneta");
            find(item.getContentPane(), AbstractButton.class, "Confirmar").doClick();
        });
        await(acao);

        GridDetail grid = campo("Itens");
        assertEquals(1, grid.getGridData().size());
        // Status 1 marks an inserted item; editing it before any save keeps 1, and afterwards
        // Editar is disabled.
        assertEquals(1, ((Item) grid.getGridData().get(0)).getStatus());
        clicarLinha(0);
        assertTrue(gridBotao("Editar").isEnabled());
        assertTrue(gridBotao("Excluir").isEnabled());

        detalhe("Editar", "Lapis", "Confirmar");
        assertEquals("Lapis", ((Item) grid.getGridData().get(0)).getDescricao());
        assertEquals(1, ((Item) grid.getGridData().get(0)).getStatus());
        assertFalse(gridBotao("Editar").isEnabled());

        clicarLinha(0);
        detalhe("Inserir", "Borracha", "Confirmar");
        assertEquals(2, grid.getGridData().size());
        assertEquals("Lapis", ((Item) grid.getGridData().get(0)).getDescricao());
        assertEquals("Borracha", ((Item) grid.getGridData().get(1)).getDescricao());

        // Cancelar and closing the window both leave the grid as it was.
        detalhe("Inserir", "Cola", "Cancelar");
        detalhe("Inserir", "Cola", null);
        clicarLinha(0);
        detalhe("Editar", "Outro", "Cancelar");
        assertEquals(2, grid.getGridData().size());
        assertEquals("Lapis", ((Item) grid.getGridData().get(0)).getDescricao());
    }

    @Test
    public void gridEditarExcluirEGravar() throws Exception {
        editarComItens("Caneta", "Lapis");
        detalhe("Editar", "Caneta azul", "Confirmar");
        Item editado = (Item) ((GridDetail) campo("Itens")).getGridData().get(0);
        // Editing an item that was already saved sets status 2, and afterwards Excluir is
        // disabled.
        assertEquals(2, editado.getStatus());
        assertFalse(gridBotao("Excluir").isEnabled());

        clicarLinha(1);
        detalhe("Excluir", null, "Excluir");
        GridDetail grid = campo("Itens");
        // A deleted item stays in the grid data with status 3 but is no longer shown, leaving one
        // table row; the save then keeps only the edited item.
        assertEquals(3, ((Item) grid.getGridData().get(1)).getStatus());
        assertEquals(1, find(grid, JTable.class, null).getRowCount());
        click(botao("btnSaveRecord"));

        List<Item> itens = gravados().get(0).getItens();
        assertEquals(1, itens.size());
        assertEquals("Caneta azul", itens.get(0).getDescricao());
    }

    @Test
    public void gridEditarRecusadoECanceladoNaoMudaALinha() throws Exception {
        editarComItens("Caneta");
        CountDownLatch acao = later(gridBotao("Editar")::doClick);
        frmItem item = waitWindow(frmItem.class);
        // Refusing the empty description and then cancelling must leave the row's description as
        // it was.
        onEdt(() -> find(item.getPanelData(), JTextField.class, "Descricao").setText(""));
        CountDownLatch confirma = later(find(item.getContentPane(), AbstractButton.class, "Confirmar")::doClick);
        answer(null);
        await(confirma);
        onEdt(find(item.getContentPane(), AbstractButton.class, "Cancelar")::doClick);
        await(acao);
        assertEquals("Caneta", ((Item) ((GridDetail) campo("Itens")).getGridData().get(0)).getDescricao());
    }

    @Test
    public void detalheComFormInexistenteDaACausa() {
        try {
            // A detail form class name that cannot be loaded surfaces as a RuntimeException whose
            // cause is ClassNotFoundException.
            new PresenterDetail(dialog, "br.com.calraren.myMVP.example.frmNenhum", new Item(), 1).execute();
            fail("no detail form");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void f5ExcluiNoDialogoDoItem() throws Exception {
        editarComItens("Caneta");
        CountDownLatch acao = later(gridBotao("Excluir")::doClick);
        frmItem item = waitWindow(frmItem.class);
        // F5 in the item dialog acts as its Excluir button and marks the item with status 3.
        onEdt(() -> press(find(item.getPanelData(), JTextField.class, "Descricao"), KeyEvent.VK_F5));
        await(acao);
        assertEquals(3, ((Item) ((GridDetail) campo("Itens")).getGridData().get(0)).getStatus());
    }

    @Test
    public void abstractSearchEscolheUmaLinha() throws Exception {
        // Code 2 returns Campinas with no dialog, and code 9 returns null; code 0 opens the list,
        // so it runs through later and row 2, Santos, is chosen.
        assertEquals("Campinas", ((Cidade) new CidadeSearch(null, 2).execute()).getNome());
        assertNull(new CidadeSearch(null, 9).execute());
        Object[] escolhida = new Object[1];
        CountDownLatch acao = later(() -> escolhida[0] = new CidadeSearch(dialog, 0).execute());
        escolher(2);
        await(acao);
        assertEquals("Santos", ((Cidade) escolhida[0]).getNome());
    }
}
