/*
 * Exercises the cin.swing components one behaviour at a time: text editing in JFormattedPane,
 * replacement by constraint in JConstraintPanel, Enter bindings from KeyMapper, the size of
 * FullScreenFrame, and HTML loading with a default font in HTMLTextPane. The timeouts end a test
 * that blocks instead of hanging the run.
 */
package cin.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import org.junit.Test;

/**
 * The panels, panes and frames of cin.swing.
 */
public class SwingComponentsTest {

    @Test(timeout = 20000)
    public void formattedPaneAppendsInsertsAndClears() {
        JFormattedPane pane = new JFormattedPane();
        pane.appendText("b");
        // insertText puts its text before the current text and appendText after it, so b, then a
        // in front, then c behind gives abc.
        pane.insertText("a");
        pane.appendText("c");
        assertEquals("abc", pane.getText());
        pane.clearText();
        assertEquals("", pane.getText());
    }

    @Test(timeout = 20000)
    public void constraintPanelReplacesTheComponentAtTheSameConstraint() {
        JConstraintPanel panel = new JConstraintPanel();
        panel.setLayout(new BorderLayout());
        panel.add(new JLabel("first"), BorderLayout.CENTER);
        JLabel second = new JLabel("second");
        // A second component added at a constraint already in use replaces the first, so the count
        // stays at one.
        panel.add(second, BorderLayout.CENTER);
        assertEquals(1, panel.getComponentCount());
        assertSame(second, panel.getComponent(0));
        assertSame(second, panel.getComponentWithConstraint(BorderLayout.CENTER));
        // Without a constraint the component is simply added, raising the count to two.
        panel.add(new JLabel("no constraint"));
        assertEquals(2, panel.getComponentCount());
    }

    @Test(timeout = 20000)
    public void enterPressesTheAssignedButton() throws Exception {
        AtomicInteger presses = new AtomicInteger();
        JFrame frame = new JFrame();
        JButton button = new JButton("OK");
        button.addActionListener(e -> presses.incrementAndGet());
        KeyMapper.assignKeyStroke(button, KeyEvent.VK_ENTER, 0);
        frame.add(new JLabel("focus elsewhere"), BorderLayout.NORTH);
        frame.add(button, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        Runnable enter = () -> {
            long now = System.currentTimeMillis();
            for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
                // Key events go to the root pane, not the button, so the binding has to fire from
                // outside the button itself.
                SwingUtilities.processKeyBindings(new KeyEvent(frame.getRootPane(), id, now, 0,
                        KeyEvent.VK_ENTER, '\n'));
            }
        };
        try {
            // invokeAndWait returns only after the events are handled on the event thread, so the
            // counter can be checked right after.
            SwingUtilities.invokeAndWait(enter);
            assertEquals(1, presses.get());
            SwingUtilities.invokeAndWait(() -> KeyMapper.pressButton(button));
            assertEquals(2, presses.get());
            KeyMapper.removeAllKeyStroke(button);
            // With the bindings removed, the same Enter events no longer reach the button, so the
            // count stays at two.
            SwingUtilities.invokeAndWait(enter);
            assertEquals(2, presses.get());
        } finally {
            frame.dispose();
        }
    }

    @Test(timeout = 20000)
    public void fullScreenFrameTakesTheScreenSize() {
        FullScreenFrame frame = new FullScreenFrame();
        // The frame sizes itself to the whole screen on construction and starts at the left edge.
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize());
        assertEquals(0, frame.getX());
        frame.dispose();
    }

    @Test(timeout = 20000)
    public void htmlTextPaneShowsTheHtmlOfAStreamInTheDefaultFont() throws Exception {
        HTMLTextPane pane = new HTMLTextPane();
        pane.setDefaultFont(new Font(Font.SERIF, Font.PLAIN, 31));
        pane.setDocument(new ByteArrayInputStream("<html><body><p>Ciao <b>mondo</b></p></body></html>".getBytes()));
        Document document = pane.getDocument();
        // Tags are dropped from the text content, leaving the words with surrounding whitespace
        // trimmed.
        assertEquals("Ciao mondo", document.getText(0, document.getLength()).trim());
        StyleSheet styles = ((HTMLDocument) document).getStyleSheet();
        // The body rule of the loaded style sheet carries the default font's family and size, 31
        // here.
        Font font = styles.getFont(styles.getRule("body"));
        assertEquals(Font.SERIF, font.getFamily());
        assertEquals(31, font.getSize());
    }
}
