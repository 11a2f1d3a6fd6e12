/*
 * Tests the modal dialogs of cin.swing by arming a Swing timer before the blocking show call.
 * whenShown polls every 50 ms on the event dispatch thread for a showing Dialog, then runs the
 * test's checks and clicks on it; those clicks close the dialog, which lets the show call return
 * on the test thread. A failure thrown inside the action is stored in the shared static field and
 * the dialog is disposed, so the show call still returns; check must run after the show call to
 * rethrow it. find and button locate parts in the component tree by type or by button text, and
 * the class forces the English locale so the default button texts match.
 */
package cin.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The modal dialogs of cin.swing, driven from a Swing timer on the event dispatch thread.
 */
public class SwingDialogsTest {

    /**
     * The default locale found before the class ran; it is put back after all tests.
     */
    private static Locale locale;
    /** What an action on the event dispatch thread threw. */
    private static Throwable failure;

    @BeforeClass
    public static void english() {
        locale = Locale.getDefault();
        // English so that default texts such as "Show error >>" and "Close" match the lookups
        // below.
        Locale.setDefault(Locale.ENGLISH);
    }

    @AfterClass
    public static void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Once a dialog shows, runs the action on it on the event dispatch thread. */
    static void whenShown(Consumer<Window> action) {
        // Cleared on each call, so a failure left by an earlier test is not rethrown by this
        // test's check.
        failure = null;
        // The listener is added after construction so that the lambda can refer to timer and stop
        // it.
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window window : Window.getWindows()) {
                // Window.getWindows can still list dialogs of earlier tests, so only a Dialog that
                // is showing now is taken.
                if (window instanceof Dialog && window.isShowing()) {
                    // Stopped before the action so the action runs only once, even if the dialog
                    // is still showing on a later tick.
                    timer.stop();
                    try {
                        action.accept(window);
                    } catch (Throwable t) {
                        // Catching Throwable also takes AssertionError; disposing closes the modal
                        // dialog so the show call returns instead of blocking until the test
                        // timeout.
                        failure = t;
                        window.dispose();
                    }
                    // Only the first showing dialog gets the action.
                    return;
                }
            }
        });
        // Started before the show call, because that call blocks the test thread until the dialog
        // closes.
        timer.start();
    }

    /** Rethrows what the action on the dialog threw. */
    static void check() throws Throwable {
        if (failure != null) {
            throw failure;
        }
    }

    /** The components of the given type under the container, in tree order. */
    static <T> List<T> find(Container container, Class<T> type) {
        // Depth first: a component is added before its children, so get(0) is the first match in
        // that order.
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            // Every Swing component is a Container, so the recursion reaches all descendants.
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** The button with the given text under the container. */
    static JButton button(Container container, String text) {
        for (JButton b : find(container, JButton.class)) {
            // Calling equals on text means a button with null text does not throw; the match is
            // exact.
            if (text.equals(b.getText())) {
                return b;
            }
        }
        // Thrown inside whenShown, this is caught there and rethrown by check, failing the test.
        throw new AssertionError("no button " + text);
    }

    /**
     * The timeout fails the test if the dialog never closes and the show call keeps blocking.
     */
    @Test(timeout = 20000)
    public void errorDialogShowsAndHidesTheTrace() throws Throwable {
        whenShown(w -> {
            // The trace pane stays hidden until "Show error >>" is pressed.
            JScrollPane trace = find(w, JScrollPane.class).get(0);
            assertFalse(trace.isVisible());
            button(w, "Show error >>").doClick();
            assertTrue(trace.isVisible());
            assertTrue(find(w, JTextArea.class).get(0).getText().contains("IllegalStateException: boom"));
            button(w, "<< Hide error").doClick();
            assertFalse(trace.isVisible());
            button(w, "Close").doClick();
        });
        // The two-line message and the exception go in; the call returns once Close is clicked.
        ErrorDialog.showDialog(null, "It failed\nsee the trace", new IllegalStateException("boom"));
        check();
    }

    @Test(timeout = 20000)
    public void errorDialogUsesTheBundleSetAndGrowsWithTheMessage() throws Throwable {
        // Custom texts for the title and all buttons, so the checks below prove that the set
        // bundle is used instead of the defaults.
        ErrorDialog.setResourceBundle(new ListResourceBundle() {
            @Override
            protected Object[][] getContents() {
                return new Object[][] { { "ErrorDialog.Title", "Oops" }, { "ErrorDialog.Close", "Done" },
                        { "ErrorDialog.ShowError", "More" }, { "ErrorDialog.HideError", "Less" },
                        { "ErrorDialog.CopyError", "Copy" } };
            }
        });
        try {
            whenShown(w -> {
                assertEquals("Oops", ((Dialog) w).getTitle());
                JLabel message = find(w, JLabel.class).get(0);
                // With eight message lines, the panel holding the label must be at least as high
                // as the label plus the button row.
                int buttons = button(w, "More").getParent().getHeight();
                assertTrue(message.getParent().getHeight() >= message.getHeight() + buttons);
                button(w, "Done").doClick();
            });
            ErrorDialog.showDialog(null, "1\n2\n3\n4\n5\n6\n7\n8", new IllegalStateException());
            check();
        } finally {
            // Reset in finally so the custom bundle does not stay set for the other tests.
            ErrorDialog.setResourceBundle(null);
        }
    }

    @Test(timeout = 20000)
    public void authenticationReturnsTheTypedValuesEachTimeOrNullWhenClosed() throws Throwable {
        // One manager is reused for two logins and a close, so the dialog must give fresh values
        // on each call.
        AuthenticationManager manager = new AuthenticationManager(null, "Login");
        for (String name : new String[] { "voter", "other" }) {
            whenShown(w -> {
                // The first field takes the username and the second the password.
                List<JTextField> fields = find(w, JTextField.class);
                fields.get(0).setText(name);
                fields.get(1).setText(name + "-secret");
                button(w, "OK").doClick();
            });
            AuthenticationManager.Authentication authentication = manager.getAuthentication();
            check();
            assertEquals(name, authentication.getUsername());
            assertArrayEquals((name + "-secret").toCharArray(), authentication.getPassword());
        }
        // Closing the window, instead of pressing a button, must make getAuthentication return
        // null.
        whenShown(w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        assertNull(manager.getAuthentication());
        check();
    }

    @Test(timeout = 20000)
    public void graphicSelectorReturnsTheChosenItemEachTime() throws Throwable {
        GraphicSelector selector = new GraphicSelector(null, "Choose");
        selector.setModel(new Object[] { new GraphicSelector.ListItem("One", "1"),
                new GraphicSelector.ListItem("Two", "2") });
        // Index 1 comes first, so the first result cannot be mistaken for a default selection of
        // the first item.
        for (int index : new int[] { 1, 0 }) {
            whenShown(w -> {
                assertNotNull(button(w, "Cancel"));
                find(w, JList.class).get(0).setSelectedIndex(index);
                button(w, "OK").doClick();
            });
            Object chosen = selector.getSelectedValue();
            check();
            // Each item's value is its one-based position, e.g. index 1 gives "2".
            assertEquals(String.valueOf(index + 1), ((GraphicSelector.ListItem) chosen).getValue());
        }
    }

    @Test(timeout = 20000)
    public void taskWaitingWorkerReturnsTheResultAndClosesTheDialog() throws Exception {
        TaskWaitingWorker<String, Void> worker = new TaskWaitingWorker<String, Void>(new JFrame()) {
            @Override
            protected String doAction() throws Exception {
                // doAction runs off the event dispatch thread; it waits until the dialog shows, so
                // the test also covers closing a dialog that has already appeared.
                while (!getWaitingDialog().isShowing()) {
                    Thread.sleep(20);
                }
                return "done";
            }
        };
        worker.execute();
        // get blocks until doAction has returned.
        assertEquals("done", worker.get());
        // done() runs a little later on the event dispatch thread; the timeout fails the test if
        // the dialog stays.
        while (worker.getWaitingDialog().isDisplayable()) {
            Thread.sleep(20);
        }
    }
}
