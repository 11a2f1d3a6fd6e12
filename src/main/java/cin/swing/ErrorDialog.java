package cin.swing;

import cin.utility.DefaultResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Class ErrorDialog.
 */
public class ErrorDialog extends JDialog implements ClipboardOwner {

	/**
	 * The Class ErrorDialogResourceBundle.
	 */
	class ErrorDialogResourceBundle extends ResourceBundle {

		/** The Constant CLOSE_STRING. */
		public static final String CLOSE_STRING = "ErrorDialog.Close";

		/** The Constant COPY_ERROR_STRING. */
		public static final String COPY_ERROR_STRING = "ErrorDialog.CopyError";

		/** The Constant HIDE_ERROR_STRING. */
		public static final String HIDE_ERROR_STRING = "ErrorDialog.HideError";

		/** The Constant SHOW_ERROR_STRING. */
		public static final String SHOW_ERROR_STRING = "ErrorDialog.ShowError";

		/** The Constant TITLE_STRING. */
		public static final String TITLE_STRING = "ErrorDialog.Title";

		/** The keys. */
		private Enumeration<String> keys;

		/**
		 * Instantiates a new error dialog resource bundle.
		 */
		public ErrorDialogResourceBundle() {
			// Texts are built in code. The Italian texts apply only when the default locale is
			// exactly Italy or Italian; other locales, including other Italian variants, get
			// English.
			Vector<String> keysList = new Vector<String>();
			keysList.add(HIDE_ERROR_STRING);
			keysList.add(SHOW_ERROR_STRING);
			keysList.add(COPY_ERROR_STRING);
			keysList.add(TITLE_STRING);
			keysList.add(CLOSE_STRING);
			// getKeys hands out this same enumeration every time, so once it has been walked it
			// yields no more keys.
			this.keys = keysList.elements();
		}

		/**
		 * The getKeys method is an override from its base class. This creates an Enumeration to traverse all the keys in
		 * the ResourceBundle.
		 * 
		 * @return Enumeration
		 */
		@Override
		public Enumeration<String> getKeys() {
			return keys;
		}

		/**
		 * The handleGetObject method is an override from its base class. Gets the Object for the key string passed in.
		 */
		@Override
		protected Object handleGetObject(String key) {
			if ((Locale.getDefault().equals(Locale.ITALY)) ||
					(Locale.getDefault().equals(Locale.ITALIAN))) {
				if (key.equals(TITLE_STRING)) {
					return "Errore";
				}
				if (key.equals(SHOW_ERROR_STRING)) {
					return "Visualizza errore >>";
				}
				if (key.equals(HIDE_ERROR_STRING)) {
					return "<< Nascondi errore";
				}
				if (key.equals(COPY_ERROR_STRING)) {
					return "Copia errore";
				}
				if (key.equals(CLOSE_STRING)) {
					return "Chiudi";
				}
			} else {
				if (key.equals(TITLE_STRING)) {
					return "Error";
				}
				if (key.equals(SHOW_ERROR_STRING)) {
					return "Show error >>";
				}
				if (key.equals(HIDE_ERROR_STRING)) {
					return "<< Hide error";
				}
				if (key.equals(COPY_ERROR_STRING)) {
					return "Copy error";
				}
				if (key.equals(CLOSE_STRING)) {
					return "Close";
				}
			}
			// Unknown keys give null, so getString on this bundle throws MissingResourceException
			// for them.
			return null;
		}

	}

	/** The resource bundle. */
	private static ResourceBundle _resourceBundle;

	private static final long serialVersionUID = 1L;

	/**
	 * Sets the resource bundle.
	 * 
	 * @param resourceBundle the new resource bundle
	 */
	public static void setResourceBundle(ResourceBundle resourceBundle) {
		_resourceBundle = resourceBundle;
	}

	/**
	 * Show dialog.
	 * 
	 * @param window the window
	 * @param errorMessage the error message
	 */
	public static void showDialog(Window window, String errorMessage) {
		showDialog(window, errorMessage, null, true);
	}

	/**
	 * Show dialog.
	 * 
	 * @param window the window
	 * @param errorMessage the error message
	 * @param e the exception
	 */
	public static void showDialog(Window window, String errorMessage, Throwable e) {
		showDialog(window, errorMessage, e, true);
	}

	/**
	 * Show dialog.
	 * 
	 * @param window the window
	 * @param errorMessage the error message
	 * @param e the exception
	 * @param unmovable the unmovable
	 */
	public static void showDialog(Window window, String errorMessage, Throwable e, boolean unmovable) {
		ErrorDialog errorDialog;
		// Only a Frame or Dialog becomes the owner. Any other window, or null, leaves the dialog
		// without an owner.
		if (window instanceof Frame) {
			errorDialog = new ErrorDialog((Frame) window, errorMessage, e, unmovable);
		} else if (window instanceof Dialog) {
			errorDialog = new ErrorDialog((Dialog) window, errorMessage, e, unmovable);
		} else {
			errorDialog = new ErrorDialog((Frame) null, errorMessage, e, unmovable);
		}
		// The dialog is modal, so this call blocks until it is closed.
		errorDialog.setVisible(true);
	}

	/** The button panel. */
	private JPanel buttonPanel = null;

	/** The close button. */
	private JButton closeButton = null;

	/** The close panel. */
	private JPanel closePanel = null;

	/** The copy button. */
	private JButton copyButton = null;

	/** The error scroll pane. */
	private JScrollPane errorScrollPane = null;

	/** The error text area. */
	private JTextArea errorTextArea = null;

	/** The j content pane. */
	private JPanel jContentPane = null;

	/** The j panel. */
	private JPanel jPanel = null;

	/** The message label. */
	private JLabel messageLabel = null;

	/** The view error button. */
	private JButton viewErrorButton = null;

	/**
	 * Instantiates a new error dialog.
	 * 
	 * @param dialog the dialog
	 * @param errorMessage the error message
	 * @param exception the exception
	 * @param unmovable the unmovable
	 */
	protected ErrorDialog(Dialog dialog, String errorMessage, Throwable exception, boolean unmovable) {
		// true makes the dialog modal.
		super(dialog, true);
		initialize(errorMessage, exception, unmovable);
	}

	/**
	 * Instantiates a new error dialog.
	 * 
	 * @param frame the frame
	 * @param errorMessage the error message
	 * @param exception the exception
	 * @param unmovable the unmovable
	 */
	protected ErrorDialog(Frame frame, String errorMessage, Throwable exception, boolean unmovable) {
		super(frame, true);
		initialize(errorMessage, exception, unmovable);
	}

	/**
	 * Lost ownership.
	 * 
	 * @param clipboard the clipboard
	 * @param contents the contents
	 */
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}

	/**
	 * Sets the visible.
	 * 
	 * @param visible the new visible
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Centres the dialog over its owner every time it is shown, or on the screen if there
			// is no owner.
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(visible);
	}

	/**
	 * Initialize.
	 * 
	 * @param errorMessage the error message
	 * @param exception the exception
	 * @param unmovable the unmovable
	 */
	protected void initialize(String errorMessage, Throwable exception, boolean unmovable) {
		// The built-in bundle serves when none was set through setResourceBundle. It must come
		// before initialize(), whose getters read their texts from it.
		if (_resourceBundle == null) {
			_resourceBundle = new ErrorDialogResourceBundle();
		}
		initialize();
		// HTML
		if (errorMessage.contains("\n")) {
			errorMessage = errorMessage.replaceAll("\n", "<br>");
			if (!errorMessage.toLowerCase().startsWith("<html>")) {
				errorMessage = new StringBuilder("<html>").append(errorMessage).toString();
			}
			if (!errorMessage.toLowerCase().endsWith("</html>")) {
				errorMessage = new StringBuilder(errorMessage).append("</html>").toString();
			}
		}
		messageLabel.setText(errorMessage);
		// Error viewer
		if (exception != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// The trace is encoded and decoded with the platform default charset.
				exception.printStackTrace(new PrintStream(baos));
				errorTextArea.setText(baos.toString());
			} finally {
				try {
					baos.close();
				} catch (IOException e) {
				}
			}
			// The show/hide button appears only when there is an exception to show.
			this.getViewErrorButton().setVisible(true);
		} else {
			this.getViewErrorButton().setVisible(false);
		}
		// Unmovable
		if (unmovable) {
			// Every move snaps the dialog back to the centre of its owner.
			this.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentMoved(ComponentEvent e) {
					setLocationRelativeTo(getOwner());
				}
			});
		}
		// The message area is 80 px high, or higher for a longer message.
		jPanel.setPreferredSize(new Dimension(500,
				Math.max(80, jPanel.getLayout().preferredLayoutSize(jPanel).height)));
		// Packs after the message and trace are set, so the size fits them.
		this.pack();
	}

	/**
	 * Gets the button panel.
	 * 
	 * @return the button panel
	 */
	private JPanel getButtonPanel() {
		if (buttonPanel == null) {
			FlowLayout fl = new FlowLayout();
			fl.setAlignment(FlowLayout.RIGHT);
			fl.setHgap(10);
			buttonPanel = new JPanel();
			buttonPanel.setLayout(fl);
			buttonPanel.add(getCopyButton(), null);
			buttonPanel.add(getViewErrorButton(), null);
		}
		return buttonPanel;
	}

	/**
	 * Gets the close button.
	 * 
	 * @return the close button
	 */
	private JButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new JButton();
			// _resourceBundle must already be set when the button is created.
			closeButton.setText(_resourceBundle.getString(ErrorDialogResourceBundle.CLOSE_STRING));
			closeButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					dispose();
				}
			});
		}
		return closeButton;
	}

	/**
	 * Gets the close panel.
	 * 
	 * @return the close panel
	 */
	private JPanel getClosePanel() {
		if (closePanel == null) {
			FlowLayout fl = new FlowLayout();
			fl.setHgap(0);
			fl.setVgap(0);
			closePanel = new JPanel();
			closePanel.setLayout(fl);
			closePanel.add(getCloseButton(), null);
		}
		return closePanel;
	}

	/**
	 * Gets the copy button.
	 * 
	 * @return the copy button
	 */
	private JButton getCopyButton() {
		if (copyButton == null) {
			copyButton = new JButton();
			copyButton.setText(_resourceBundle.getString(ErrorDialogResourceBundle.COPY_ERROR_STRING));
			// Hidden until the trace is shown. The show/hide toggle keeps it in step with the
			// scroll pane.
			copyButton.setVisible(false);
			copyButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					StringSelection stringSelection = new StringSelection(errorTextArea.getText());
					Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
					// Registers this dialog as clipboard owner. lostOwnership does nothing.
					clipboard.setContents(stringSelection, ErrorDialog.this);
				}
			});
		}
		return copyButton;
	}

	/**
	 * Gets the error scroll pane.
	 * 
	 * @return the error scroll pane
	 */
	private JScrollPane getErrorScrollPane() {
		if (errorScrollPane == null) {
			errorScrollPane = new JScrollPane();
			errorScrollPane.setPreferredSize(new Dimension(500, 200));
			// Starts hidden. The show/hide button reveals it and packs the dialog again.
			errorScrollPane.setVisible(false);
			errorScrollPane.setViewportView(getErrorTextArea());
		}
		return errorScrollPane;
	}

	/**
	 * Gets the error text area.
	 * 
	 * @return the error text area
	 */
	private JTextArea getErrorTextArea() {
		if (errorTextArea == null) {
			errorTextArea = new JTextArea();
			errorTextArea.setEditable(false);
			errorTextArea.setMargin(new java.awt.Insets(10, 10, 10, 10));
		}
		return errorTextArea;
	}

	/**
	 * Gets the j content pane.
	 * 
	 * @return the j content pane
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setVgap(5);
			// The label has to exist before getJPanel() below adds it. initialize(String, ...)
			// later sets its text.
			messageLabel = new JLabel();
			// Expects the default bundle to hold an Icon under "icon_error". Any other type fails
			// the cast.
			messageLabel.setIcon((Icon) DefaultResourceBundle.getDefaultResourceBundle().getObject("icon_error"));
			jContentPane = new JPanel();
			jContentPane.setLayout(borderLayout);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
			jContentPane.add(getJPanel(), java.awt.BorderLayout.NORTH);
			jContentPane.add(getErrorScrollPane(), java.awt.BorderLayout.CENTER);
			jContentPane.add(getClosePanel(), java.awt.BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	/**
	 * Gets the j panel.
	 * 
	 * @return the j panel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			// Gives the message area a preferred height of 80 px. initialize(String, ...) raises it
			// for a longer message.
			jPanel.setPreferredSize(new Dimension(500, 80));
			jPanel.add(messageLabel, java.awt.BorderLayout.NORTH);
			jPanel.add(getButtonPanel(), java.awt.BorderLayout.SOUTH);
		}
		return jPanel;
	}

	/**
	 * Gets the view error button.
	 * 
	 * @return the view error button
	 */
	private JButton getViewErrorButton() {
		if (viewErrorButton == null) {
			viewErrorButton = new JButton();
			viewErrorButton.setText(
					_resourceBundle.getString(ErrorDialogResourceBundle.SHOW_ERROR_STRING));
			viewErrorButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Each press swaps trace visibility and button text, then packs so the dialog
					// grows or shrinks to fit.
					if (errorScrollPane.isVisible()) {
						copyButton.setVisible(false);
						errorScrollPane.setVisible(false);
						viewErrorButton.setText(
								_resourceBundle.getString(ErrorDialogResourceBundle.SHOW_ERROR_STRING));
						pack();
					} else {
						copyButton.setVisible(true);
						errorScrollPane.setVisible(true);
						viewErrorButton.setText(
								_resourceBundle.getString(ErrorDialogResourceBundle.HIDE_ERROR_STRING));
						pack();
					}
				}
			});
		}
		return viewErrorButton;
	}

	/**
	 * Initialize.
	 */
	private void initialize() {
		// Minimum size 500x200 applies even when the trace is hidden.
		this.setMinimumSize(new Dimension(500, 200));
		this.setTitle(_resourceBundle.getString(ErrorDialogResourceBundle.TITLE_STRING));
		this.setContentPane(getJContentPane());
	}

}
