/*
 * Abstract confirmation screen with a title on top, the ballot as read-only HTML in a scroll pane,
 * and modify and confirm buttons below. Subclasses supply confirm and modify, which the buttons
 * call from their action listeners. setHtml loads the ballot text, and setDefaultFocus puts focus
 * on confirm, the button that also answers Enter. Components are built lazily by private getters
 * on their first call; the constructor builds all of them through initialize, so each getter
 * returns the same instance from then on.
 */
package cin.uvote.voting.client.graphic;

import cin.swing.HTMLTextPane;
import cin.swing.KeyMapper;
import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Screen that shows the ballot about to be cast: confirm casts it, modify goes back to the
 * choices.
 */
public abstract class BallotConfirmationPanel extends JPanel {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The internationalization resource bundle. */
    private ResourceBundle bundle;

    /** The button that casts the ballot. */
    private JButton confirmButton = null;

    /** The Html pane that shows the ballot. */
    private HTMLTextPane htmlTextPane = null;

    /** The scroll pane that holds the Html pane. */
    private JScrollPane jScrollPane = null;

    /** The button that goes back to the choices. */
    private JButton modifyButton = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle
     */
    public BallotConfirmationPanel(ResourceBundle bundle) {
        // The bundle must be assigned before initialize runs, because every getter reads its texts
        // from it.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Casts the ballot shown.
     */
    protected abstract void confirm();

    /**
     * Goes back to the choices.
     */
    protected abstract void modify();

    /**
     * Gives the focus to the confirm button.
     */
    public void setDefaultFocus() {
        // requestFocusInWindow succeeds only while the panel is showing in a focusable window;
        // otherwise it returns false and focus stays where it is.
        getConfirmButton().requestFocusInWindow();
    }

    /**
     * Sets the HTML description of the ballot.
     *
     * @param inputStream the HTML document to show
     * @throws IOException if the stream cannot be read
     */
    public void setHtml(InputStream inputStream) throws IOException {
        // Each call replaces the shown document instead of appending to it.
        getHTMLTextPane().setDocument(inputStream);
    }

    /**
     * Gets the button that casts the ballot.
     *
     * @return the button that casts the ballot
     */
    private JButton getConfirmButton() {
        // The button is created once, so its listener and key binding are never added twice.
        if (confirmButton == null) {
            confirmButton = new JButton(bundle.getString("BallotConfirmationPanel.ConfirmButton.Text"));
            // getResource returns null when the image is missing from the classpath, and the
            // ImageIcon constructor then fails with NullPointerException.
            confirmButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            confirmButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Action listeners run on the Swing event thread, so confirm is called there;
                    // the subclass decides what casting the ballot does.
                    confirm();
                }
            });
            // KeyMapper receives the button, the Enter key code and 0; the modify button gets no
            // such key.
            KeyMapper.assignKeyStroke(confirmButton, KeyEvent.VK_ENTER, 0);
        }
        return confirmButton;
    }

    /**
     * Gets the Html pane that shows the ballot.
     *
     * @return the Html pane that shows the ballot
     */
    private HTMLTextPane getHTMLTextPane() {
        if (htmlTextPane == null) {
            htmlTextPane = new HTMLTextPane();
            // Read-only so the voter cannot alter the ballot text, and not focusable so keyboard
            // focus stays on the buttons.
            htmlTextPane.setEditable(false);
            htmlTextPane.setFocusable(false);
            // The font comes from LookAndFeelManager, given the bundle and the name HTMLTextPane.
            htmlTextPane.setDefaultFont(LookAndFeelManager.getDefaultFont(bundle, "HTMLTextPane"));
        }
        return htmlTextPane;
    }

    /**
     * Gets the scroll pane that holds the Html pane.
     *
     * @return the scroll pane that holds the Html pane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            // The scroll pane shows the same pane instance that getHTMLTextPane returns, so
            // setHtml updates what is scrolled.
            jScrollPane.setViewportView(getHTMLTextPane());
        }
        return jScrollPane;
    }

    /**
     * Gets the button that goes back to the choices.
     *
     * @return the button that goes back to the choices
     */
    private JButton getModifyButton() {
        if (modifyButton == null) {
            modifyButton = new JButton(bundle.getString("BallotConfirmationPanel.ModifyButton.Text"));
            modifyButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/red.png")));
            modifyButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    modify();
                }
            });
        }
        return modifyButton;
    }

    /**
     * Lays out title, ballot and buttons.
     */
    private void initialize() {
        this.setLayout(new BorderLayout());
        // Transparent, like the buttons panel, so the parent's background shows through.
        this.setOpaque(false);
        JLabel titleLabel = new JLabel(bundle.getString("BallotConfirmationPanel.TitleLabel.Text"));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        FlowLayout flowLayout = new FlowLayout();
        // Puts a horizontal gap of 40 pixels between the two buttons.
        flowLayout.setHgap(40);
        JPanel buttonsPanel = new JPanel(flowLayout);
        buttonsPanel.setOpaque(false);
        // Modify is added first, so it sits to the left of confirm in the flow.
        buttonsPanel.add(getModifyButton());
        buttonsPanel.add(getConfirmButton());
        this.add(titleLabel, BorderLayout.NORTH);
        // CENTER gives the scroll pane all the space left by the title and the buttons.
        this.add(getJScrollPane(), BorderLayout.CENTER);
        this.add(buttonsPanel, BorderLayout.SOUTH);
    }
}
