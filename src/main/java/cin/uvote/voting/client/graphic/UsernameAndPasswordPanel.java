/*
 * Login screen where the voter types a username and a password, laid out on a grid under a title.
 * The OK button, also bound to Enter, reads both fields and passes them as strings to the abstract
 * authenticate method. setUsername prepares the screen for the next voter by filling the username
 * and clearing the password. setDefaultFocus then puts the cursor on whichever field still needs
 * typing, so it should be called after setUsername and after the panel is shown.
 */
package cin.uvote.voting.client.graphic;

import cin.swing.KeyMapper;
import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JPanel;

/**
 * Login screen where the voter types username and password. OK hands them to
 * {@link #authenticate(String, String)}.
 */
public abstract class UsernameAndPasswordPanel extends JPanel {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The internationalization resource bundle. */
    private ResourceBundle bundle;

    /** The button that confirms username and password. */
    private JButton okButton = null;

    /** The field of the password. */
    private JPasswordField passwordField = null;

    /** The field of the username. */
    private JTextField usernameField = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle
     */
    public UsernameAndPasswordPanel(ResourceBundle bundle) {
        // The bundle is stored before initialize, because the title, labels and button text all
        // come from it.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Identifies the voter with the typed credentials.
     *
     * @param username the typed username
     * @param password the typed password
     */
    protected abstract void authenticate(String username, String password);

    /**
     * Gives the focus to the first field the voter has to fill.
     */
    public void setDefaultFocus() {
        // An empty username field gets the focus. Once a username has been filled in, for example
        // one offered by the caller, the focus goes straight to the password field.
        if (getUsernameField().getText().isEmpty())
            getUsernameField().requestFocusInWindow();
        else
            getPasswordField().requestFocusInWindow();
    }

    /**
     * Fills the username (blank when <code>null</code>) and clears the password.
     *
     * @param username the username to show
     */
    public void setUsername(String username) {
        // A null username leaves the field empty, which later sends the focus to the username
        // field.
        getUsernameField().setText(username);
        // The password is always cleared, so a previous voter's password never stays in the field.
        getPasswordField().setText("");
    }

    /**
     * Gets the button that confirms username and password.
     *
     * @return the button that confirms username and password
     */
    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setText(bundle.getString("UsernameAndPasswordPanel.OkButton.Text"));
            okButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            okButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // getPassword returns a char array, and it is turned into a String here
                    // because authenticate takes strings.
                    authenticate(getUsernameField().getText(), new String(getPasswordField().getPassword()));
                }
            });
            // Enter confirms the login through KeyMapper from either field.
            KeyMapper.assignKeyStroke(okButton, KeyEvent.VK_ENTER, 0);
        }
        return okButton;
    }

    /**
     * Gets the field of the password.
     *
     * @return the field of the password
     */
    private JPasswordField getPasswordField() {
        if (passwordField == null) {
            // Both fields are 20 columns wide, which sets only their preferred width, not a length
            // limit.
            passwordField = new JPasswordField(20);
        }
        return passwordField;
    }

    /**
     * Gets the field of the username.
     *
     * @return the field of the username
     */
    private JTextField getUsernameField() {
        if (usernameField == null) {
            usernameField = new JTextField(20);
        }
        return usernameField;
    }

    /**
     * Creates a label with the bundle's text and the login labels' look.
     *
     * @param key the bundle key of the text
     * @return the label
     */
    private JLabel createLabel(String key) {
        JLabel label = new JLabel(bundle.getString(key));
        LookAndFeelManager.setDefaultFont(bundle, "UsernameAndPasswordPanel.Label", label);
        LookAndFeelManager.setDefaultForeground(bundle, "UsernameAndPasswordPanel.Label", label);
        return label;
    }

    /**
     * Lays out title, the two labelled fields and the OK button on a grid.
     */
    private void initialize() {
        this.setLayout(new GridBagLayout());
        this.setOpaque(false);
        JLabel titleLabel = new JLabel(bundle.getString("UsernameAndPasswordPanel.TitleLabel.Text"));
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(10, 10, 10, 10);
        // The title spans both columns of row 0.
        c.gridwidth = 2;
        this.add(titleLabel, c);
        c.gridwidth = 1;
        // Rows 1 and 2 each hold a label and its field side by side. The relative gridx places the
        // field to the right of the label.
        c.gridy = 1;
        this.add(createLabel("UsernameAndPasswordPanel.UsernameLabel.Text"), c);
        this.add(getUsernameField(), c);
        c.gridy = 2;
        this.add(createLabel("UsernameAndPasswordPanel.PasswordLabel.Text"), c);
        this.add(getPasswordField(), c);
        c.gridy = 3;
        // The OK button spans both columns again on row 3, below the two fields.
        c.gridwidth = 2;
        this.add(getOkButton(), c);
    }
}
