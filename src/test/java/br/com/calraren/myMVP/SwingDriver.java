package br.com.calraren.myMVP;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Drives real Swing windows from the test thread: clicks run on the event thread, and the modal
 * dialogs they open are found and answered from here while the click waits.
 */
public final class SwingDriver {

    private SwingDriver() {
    }

    public interface Action {
        void run() throws Exception;
    }

    public static void onEdt(Action action) throws Exception {
        Exception[] erro = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                erro[0] = e;
            }
        });
        if (erro[0] != null)
            throw erro[0];
    }

    /** Starts the action on the event thread without waiting; the latch opens when it returns. */
    public static CountDownLatch later(Runnable action) {
        CountDownLatch fim = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } finally {
                fim.countDown();
            }
        });
        return fim;
    }

    public static void await(CountDownLatch fim) throws Exception {
        if (!fim.await(20, TimeUnit.SECONDS))
            throw new AssertionError("the action did not return");
        onEdt(() -> { });
    }

    /** Clicks the button and waits until its handler, with every modal dialog it opened, is over. */
    public static void click(AbstractButton button) throws Exception {
        await(later(button::doClick));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Window> T waitWindow(Class<T> type, Predicate<T> test) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && test.test((T) w))
                    return (T) w;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " was shown");
    }

    public static <T extends Window> T waitWindow(Class<T> type) throws Exception {
        return waitWindow(type, w -> true);
    }

    /** First component of the type below the container, optionally with the given name or text. */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container root, Class<T> type, String name) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (name == null || name.equals(c.getName())
                    || (c instanceof AbstractButton && name.equals(((AbstractButton) c).getText()))))
                return (T) c;
            if (c instanceof Container) {
                T t = find((Container) c, type, name);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    /** A key pressed while c has the focus, through the window's key bindings and menu accelerators. */
    public static boolean press(Component c, int key) {
        return SwingUtilities.processKeyBindings(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    /** Waits for a JOptionPane, returns its message and presses that option (null: its only button). */
    public static String answer(String option) throws Exception {
        Window dialog = waitWindow(Window.class, w -> find(w, JOptionPane.class, null) != null);
        JOptionPane pane = find(dialog, JOptionPane.class, null);
        String message = String.valueOf(pane.getMessage());
        AbstractButton button = find(pane, AbstractButton.class, option);
        onEdt(button::doClick);
        return message;
    }

    /** A private field of the object, read by name. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Waits for the JasperViewer and returns every text printed in its report, closing it. */
    public static List<String> reportTexts() throws Exception {
        JasperViewer viewer = waitWindow(JasperViewer.class);
        JRViewerController controller = field(field(viewer, "viewer"), "viewerContext");
        JasperPrint print = controller.getJasperPrint();
        List<String> texts = new ArrayList<String>();
        for (JRPrintPage page : print.getPages())
            for (JRPrintElement element : page.getElements())
                if (element instanceof JRPrintText)
                    texts.add(((JRPrintText) element).getFullText());
        onEdt(viewer::dispose);
        return texts;
    }
}
