/*
 * Asks the user for a username and password in a modal dialog that the constructor builds once and
 * getAuthentication reuses. The constructor lays out labels, fields and buttons on this panel,
 * sets the panel as the single option of a JOptionPane, and binds Enter, Escape and F12 through
 * KeyMapper. getAuthentication clears the fields and blocks on the dialog. It returns null if the
 * window was closed, or else the typed name and password. The window listener and
 * getAuthentication share a BooleanResult flag that carries the cancel state between them.
 */
package cin.swing;

import cin.utility.DefaultResourceBundle;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The Class AuthenticationManager.
 */
public class AuthenticationManager extends JPanel {
	/**
	 * The Class Authentication.
	 */
	public class Authentication {
		/**
		 * Keeps the array passed to the constructor itself, not a copy.
		 */
		private char[] password;
		private String username;

		public Authentication(String u, char[] p) {
			this.username = u;
			this.password = p;
		}

		public char[] getPassword() {
			return password;
		}

		public String getUsername() {
			return username;
		}
	}

	/**
	 * A mutable holder that lets the anonymous window listener and getAuthentication work on the
	 * same flag.
	 */
	static class BooleanResult {
		boolean result = false;

		public boolean getResult() {
			return result;
		}

		public void setFalseResult() {
			this.result = false;
		}

		public void setTrueResult() {
			this.result = true;
		}
	}

	/**
	 * The resource bundle.
	 */
	private static ResourceBundle resourceBundle = DefaultResourceBundle.getDefaultResourceBundle();

	public static ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Button texts are read from the bundle while the constructor runs, so a new bundle only
	 * affects instances created after this call.
	 */
	public static void setResourceBundle(ResourceBundle resourceBundle) {
		AuthenticationManager.resourceBundle = resourceBundle;
	}

	private static final long serialVersionUID = 1L;
	private JPanel buttonPanel = null;
	/**
	 * Becomes true when the window is closed, and getAuthentication resets it to false before each
	 * showing.
	 */
	private BooleanResult hasCancealed = new BooleanResult();
	private JButton okButton = null;
	private JTextField passwordField = null;
	private JLabel passwordLabel = null;
	/**
	 * Read only once, by getPasswordField during initialize(), so changing it after construction
	 * has no effect.
	 */
	private boolean passwordVisible = false;
	private JDialog questionDialog;
	private JButton resetButton = null;
	private JTextField usernameField = null;
	private JLabel usernameLabel = null;

	public AuthenticationManager(Window owner, String message) {
		this(owner, message, false);
	}

	public AuthenticationManager(Window owner, String message, boolean passwordVisible) {
		super();
		this.passwordVisible = passwordVisible;
		this.initialize();
		// With this panel as the only option, the pane shows the form where its yes/no buttons
		// would be.
		Object[] options = { this };
		JOptionPane pane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, null,
				options, options[0]);
		questionDialog = pane.createDialog(owner, "");
		// Hiding instead of disposing keeps the dialog and its fields ready for the next
		// getAuthentication call.
		questionDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		KeyMapper.assignKeyStroke(okButton, KeyEvent.VK_ENTER, 0);
		KeyMapper.assignKeyStroke(resetButton, KeyEvent.VK_ESCAPE, 0);
		KeyMapper.mapKeyToWindowClosing(questionDialog, KeyEvent.VK_F12);
		questionDialog.addWindowListener(new WindowAdapter() {
			/**
			 * @param e
			 *            WindowEvent
			 */
			@Override
			public void windowClosing(WindowEvent e) {
				// OK ends the dialog with setVisible(false), which does not fire windowClosing, so only
				// closing the window counts as cancelling.
				hasCancealed.setTrueResult();
			}
		});
	}

	public Authentication getAuthentication() {
		// Without this reset, a cancel from an earlier call would make every later call return
		// null.
		hasCancealed.setFalseResult();
		usernameField.setText("");
		passwordField.setText("");
		// The dialog from createDialog is modal, so this call returns only after OK hides it or
		// the window is closed.
		questionDialog.setVisible(true);
		if (hasCancealed.getResult()) {
			return null;
		}
		// A JPasswordField hands its characters out through getPassword. A plain JTextField, used
		// when passwordVisible is true, gives a String that is turned into chars here.
		if (passwordField instanceof JPasswordField) {
			return new Authentication(usernameField.getText(), ((JPasswordField) passwordField).getPassword());
		} else {
			return new Authentication(usernameField.getText(), passwordField.getText().toCharArray());
		}
	}

	/**
	 * This method initializes buttonPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout());
			buttonPanel.add(getOkButton(), null);
			buttonPanel.add(getResetButton(), null);
		}
		return buttonPanel;
	}

	/**
	 * This method initializes okButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton(resourceBundle.getString("m_ok"));
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Hiding through setVisible(false) does not fire windowClosing, so the cancel
					// flag stays false and the caller reads the fields.
					questionDialog.setVisible(false);
				}
			});
		}
		return okButton;
	}

	/**
	 * This method initializes passwordField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getPasswordField() {
		// Hides the typed characters unless the caller asked for a visible password.
		if (passwordField == null) {
			if (passwordVisible) {
				passwordField = new JTextField();
			} else {
				passwordField = new JPasswordField();
			}
			passwordField.setPreferredSize(new Dimension(100, 20));
		}
		return passwordField;
	}

	/**
	 * This method initializes resetButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getResetButton() {
		if (resetButton == null) {
			resetButton = new JButton(resourceBundle.getString("m_reset"));
			resetButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Reset clears only the password, so the username stays, and it puts focus
					// back into the field.
					passwordField.setText("");
					passwordField.grabFocus();
				}
			});
		}
		return resetButton;
	}

	/**
	 * This method initializes usernameField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getUsernameField() {
		if (usernameField == null) {
			usernameField = new JTextField();
			usernameField.setPreferredSize(new Dimension(100, 20));
		}
		return usernameField;
	}

	/**
	 * This method initializes the panel layout
	 */
	private void initialize() {
		// GridBagConstraints
		GridBagConstraints consButtonPanel = new GridBagConstraints();
		// Row 2 holds the OK and Reset buttons, which span both columns below the two label and
		// field rows.
		consButtonPanel.gridx = 0;
		consButtonPanel.gridwidth = 2;
		consButtonPanel.gridy = 2;
		// GridBagConstraints
		GridBagConstraints consPasswordField = new GridBagConstraints();
		// Vertical fill leaves each field at its preferred width of 100 px. weightx gives column 1
		// any extra width, but not the field itself.
		consPasswordField.fill = GridBagConstraints.VERTICAL;
		consPasswordField.gridy = 1;
		consPasswordField.weightx = 1.0;
		consPasswordField.insets = new Insets(5, 5, 5, 5);
		consPasswordField.gridx = 1;
		// GridBagConstraints
		GridBagConstraints consPasswordLabel = new GridBagConstraints();
		consPasswordLabel.gridx = 0;
		consPasswordLabel.gridy = 1;
		// JLabel
		passwordLabel = new JLabel();
		passwordLabel.setText("Password");
		// GridBagConstraints
		GridBagConstraints consUsernameField = new GridBagConstraints();
		consUsernameField.fill = GridBagConstraints.VERTICAL;
		consUsernameField.gridy = 0;
		consUsernameField.weightx = 1.0;
		consUsernameField.insets = new Insets(5, 5, 5, 5);
		consUsernameField.gridx = 1;
		// GridBagConstraints
		GridBagConstraints consUsernameLabel = new GridBagConstraints();
		consUsernameLabel.gridx = 0;
		consUsernameLabel.gridy = 0;
		// jLabel
		usernameLabel = new JLabel();
		usernameLabel.setText("Username");
		// JPanel
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		this.add(usernameLabel, consUsernameLabel);
		this.add(getUsernameField(), consUsernameField);
		this.add(passwordLabel, consPasswordLabel);
		this.add(getPasswordField(), consPasswordField);
		this.add(getButtonPanel(), consButtonPanel);
	}

}
