/*
 * JTextPane preset for HTML: the constructor selects the HTML editor kit, setDocument loads a
 * whole document from a stream, and setDefaultFont makes the component font apply to unstyled
 * text.
 */
package cin.swing;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JTextPane;

/**
 * A {@link JTextPane} showing HTML.
 */
public class HTMLTextPane extends JTextPane {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty HTML pane.
     */
    public HTMLTextPane() {
        setContentType("text/html");
    }

    /**
     * Shows the HTML document read from the stream.
     *
     * @param in the stream of the HTML document
     * @throws IOException if the stream cannot be read
     */
    public void setDocument(InputStream in) throws IOException {
        // A fresh document from the current kit receives the text, so earlier content is dropped
        // rather than appended to.
        read(in, getEditorKit().createDefaultDocument());
    }

    /**
     * Makes the HTML text use the given font where the document sets none.
     *
     * @param font the font
     */
    public void setDefaultFont(Font font) {
        // Without HONOR_DISPLAY_PROPERTIES the HTML kit ignores the component font.
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        setFont(font);
    }
}
