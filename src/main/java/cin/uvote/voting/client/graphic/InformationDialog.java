package cin.uvote.voting.client.graphic;

import cin.swing.HTMLTextPane;
import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 * Dialog to display information to the user on election processes.
 * The user can access to the information through this dialog.
 */
public class InformationDialog extends JDialog {
	
    /** Serial version UID. */
    private static final long serialVersionUID = 1L;
    
    /** The close button. */
    private JButton closeButton;
    
    /** The Html pane that holds the information. */
    private HTMLTextPane htmlTextPane;
    
	/** The dialog content pane. */
	private JPanel jContentPane = null;
	
	/** The scroll pane that hosts the text to be displayed. */
	private JScrollPane jScrollPane = null;
	
	/** The pane that holds the information. */
	private JTextPane jTextPane = null;
	
	/** The internationalization resource bundle. */
	private ResourceBundle resourceBundle;
	
    /** The title label of the information dialog. */
    private JLabel titleLabel = null;

	/**
	 * Constructor taking the owner frame and the international resource bundle as parameter.
	 *
	 * @param owner the owner of the dialog
	 * @param resourceBundle the internationalization resource bundle.
	 */
	public InformationDialog(Frame owner, ResourceBundle resourceBundle) {
		// Modal, so setVisible(true) blocks the caller until the dialog is closed.
		super(owner, true);
		this.resourceBundle = resourceBundle;
		initialize();
	}
	
	/**
     * Constructor taking the owner dialog and the international resource bundle as parameter.
     *
     * @param owner the owner of the dialog
     * @param resourceBundle the internationalization resource bundle.
     */
    public InformationDialog(JDialog owner, ResourceBundle resourceBundle) {
        super(owner, true);
        this.resourceBundle = resourceBundle;
        initialize();
    }

	/**
     * Sets the HTML document to be displayed.
     * @param inputStream the input stream representing the HTML document to set.
     * @throws IOException if errors occur while extractinf information from the stream.
     */
	public void setHtml(InputStream inputStream) throws IOException {
	    // pack() sizes the window to the preferred size fixed in initialize(), not to the
	    // document.
	    getHTMLTextPane().setDocument(inputStream);
	    getJScrollPane().setViewportView(getHTMLTextPane());
	    validate();
	    pack();
	}
	
    /**
     * Sets the title of the information.
     * @param text the title to set.
     */
    public void setInformationTitle(String text){
        getTitleLabel().setText(text);
    }
	
    /**
     * Sets the icon of the information.
     * @param icon the icon to set.
     */
    public void setMessageIcon(Icon icon){
        getTitleLabel().setIcon(icon);
    }
	
	/**
	 * Sets the text.
	 *
	 * @param text the text to be displayed to the user.
	 */
	public void setText(String text){
	    getJTextPane().setText(text);
	    // Replaces the HTML pane in the scroll pane with the plain text pane. setHtml puts the HTML
	    // pane back.
	    getJScrollPane().setViewportView(getJTextPane());
	    invalidate();
        pack();
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.Window#setVisible(boolean)
	 */
	@Override
    public void setVisible(boolean visible) {
        // Centred over the owner each time the dialog is shown.
        if (visible) setLocationRelativeTo(getOwner());
        super.setVisible(visible);
    }

    /**
     * This method initializes the button to close the dialog. 
     *
     * @return the button to close the dialog
     */
    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton();
            closeButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/red.png")));
            closeButton.setText(resourceBundle.getString("m_close"));
            closeButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Releases the dialog; it can be shown again with setVisible.
                    dispose();
                }
            });
        }
        return closeButton;
    }

    /**
     * Gets the html text pane.
     *
     * @return the <code>HTML</code> text pane
     */
    private HTMLTextPane getHTMLTextPane() {
        if (htmlTextPane == null) {
            htmlTextPane = new HTMLTextPane();
            htmlTextPane.setEditable(false);
            // Not focusable, so keyboard focus stays on the close button.
            htmlTextPane.setFocusable(false);     
            htmlTextPane.setDefaultFont(
                LookAndFeelManager.getDefaultFont(resourceBundle, "HTMLTextPane")
            );
            htmlTextPane.setText("");
        }
        return htmlTextPane;
    }
	
	/**
	 * This method initializes the dialog content panel. 
	 *
	 * @return the dialog's content panel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
            GridBagConstraints titleLabelGridBagConstraints = new GridBagConstraints();
            titleLabelGridBagConstraints.fill = GridBagConstraints.BOTH;
            titleLabelGridBagConstraints.gridy = 0;
            titleLabelGridBagConstraints.gridx = 0;
            titleLabelGridBagConstraints.insets = new Insets(5, 5, 5, 5);
			GridBagConstraints jScrollPaneGridBagConstraints = new GridBagConstraints();
			jScrollPaneGridBagConstraints.fill = GridBagConstraints.BOTH;
			jScrollPaneGridBagConstraints.gridx = 0;
			jScrollPaneGridBagConstraints.gridy = 1;
			jScrollPaneGridBagConstraints.weightx = 1.0;
			jScrollPaneGridBagConstraints.weighty = 1.0;
			jScrollPaneGridBagConstraints.insets = new Insets(2, 2, 2, 2);
			GridBagConstraints closeButtonGridBagConstraints = new GridBagConstraints();
			closeButtonGridBagConstraints.gridx = 0;
			closeButtonGridBagConstraints.gridy = 2;
			closeButtonGridBagConstraints.insets = new Insets(2, 2, 2, 2);
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getTitleLabel(), titleLabelGridBagConstraints);
			jContentPane.add(getJScrollPane(), jScrollPaneGridBagConstraints);
			jContentPane.add(getCloseButton(), closeButtonGridBagConstraints);
		}
		return jContentPane;
	}

	/**
	 * This method initializes the scroll pane that holds the text to be displayed.
	 *
	 * @return the scroll pane that holds the text to be displayed
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getHTMLTextPane());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes the text pane that holds the information.
	 *
	 * @return the text pane that holds the information
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			jTextPane.setEditable(false);
			jTextPane.setMargin(new Insets(10, 10, 10, 10));
			jTextPane.setFocusable(false);
		}
		return jTextPane;
	}

    /**
     * Gets the title label for the dialog.
     *
     * @return the title label for the dialog
     */
    private JLabel getTitleLabel() {
        if (titleLabel == null) {
            titleLabel = new JLabel();
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            LookAndFeelManager.setDefaultFont(resourceBundle, "TitleLabel", titleLabel);
            LookAndFeelManager.setDefaultForeground(resourceBundle, "TitleLabel", titleLabel);
        }
        return titleLabel;
    }

	/**
	 * Initializes the whole dialog.
	 */
	private void initialize() {
	    // The size comes from the bundle. A missing key or a non-numeric value makes construction
	    // throw.
	    this.setPreferredSize(new Dimension(
	        Integer.parseInt(resourceBundle.getString("InformationDialog.Width")),
	        Integer.parseInt(resourceBundle.getString("InformationDialog.Height"))
	    ));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		// Every move re-centres the dialog on its owner, so the user cannot drag it away.
		this.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentMoved(ComponentEvent e) {
			    setLocationRelativeTo(getOwner());
			}
		});

	}

}
