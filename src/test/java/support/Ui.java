package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Drives screens as a person would: work runs on the event thread, each dialog it opens is
 * answered with the next of the given button texts ("OK" once they run out), and the toasts
 * shown are read back.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs work on the event thread, answering its dialogs; returns the dialogs' messages. */
    public static List<String> run(Runnable work, String... answers) {
        return call(() -> {
            work.run();
            return null;
        }, answers).messages;
    }

    /** Constructs (or computes) something on the event thread, answering its dialogs. */
    public static <T> T get(Callable<T> work, String... answers) {
        return call(work, answers).value;
    }

    /** What a call gave and which dialog messages it showed. */
    public static final class Result<T> {
        public T value;
        public final List<String> messages = new ArrayList<>();
    }

    public static <T> Result<T> call(Callable<T> work, String... answers) {
        Result<T> result = new Result<>();
        FutureTask<T> task = new FutureTask<>(work);
        SwingUtilities.invokeLater(task);
        int next = 0;
        long deadline = System.currentTimeMillis() + 60_000;
        try {
            while (!task.isDone()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("the screen did not finish: " + result.messages);
                }
                JOptionPane pane = shownPane();
                if (pane != null) {
                    result.messages.add(String.valueOf(pane.getMessage()));
                    String answer = next < answers.length ? answers[next++] : "OK";
                    AbstractButton button = button(pane, answer);
                    if (button == null) {
                        throw new AssertionError("no button " + answer + " on " + pane.getMessage());
                    }
                    SwingUtilities.invokeLater(button::doClick);
                    waitUntilGone(pane);
                }
                Thread.sleep(20);
            }
            result.value = task.get(1, TimeUnit.SECONDS);
            flush();
            return result;
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the event thread has run what was queued so far. */
    public static void flush() {
        try {
            SwingUtilities.invokeAndWait(() -> { });
            SwingUtilities.invokeAndWait(() -> { });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the toasts showing now; they are closed once read. */
    public static List<String> toasts() {
        flush();
        List<String> texts = new ArrayList<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JWindow && window.isShowing()) {
                        for (Component c : ((JWindow) window).getContentPane().getComponents()) {
                            if (c instanceof JTextArea) {
                                texts.add(((JTextArea) c).getText());
                            }
                        }
                        window.dispose();
                    }
                }
            });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return texts;
    }

    private static JOptionPane shownPane() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                JOptionPane pane = find(((JDialog) window).getContentPane(), JOptionPane.class);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }

    private static void waitUntilGone(JOptionPane pane) throws InterruptedException {
        for (int i = 0; i < 500 && pane.isShowing(); i++) {
            Thread.sleep(10);
        }
    }

    private static AbstractButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into a showing component as a keyboard does: each key pressed, typed and released. */
    public static void type(JComponent c, String text) {
        for (char ch : text.toCharArray()) {
            int code = KeyEvent.getExtendedKeyCodeForChar(ch);
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, ch));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, ch));
        }
    }

    /** The items of a combo box, in order. */
    public static List<String> items(JComboBox<String> combo) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    /** The values of one column of a table, top to bottom. */
    public static List<Object> column(JTable table, int col) {
        List<Object> values = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            values.add(table.getValueAt(r, col));
        }
        return values;
    }

    /** The first component of the given type under root, depth first. */
    public static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
