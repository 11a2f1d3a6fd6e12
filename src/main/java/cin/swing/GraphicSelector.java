package cin.swing;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;

/**
 * Graphical input selector.
 */
public class GraphicSelector {

	/**
	 * The Class ListItem.
	 */
	public static class ListItem {

		/** The label. */
		private String label;

		/** The value. */
		private Object value;

		/**
		 * Instantiates a new list item.
		 * 
		 * @param label the label
		 * @param value the value
		 */
		public ListItem(String label, Object value) {
			// The list renders the label. The selection methods return the ListItem itself, not
			// its value.
			this.value = value;
			this.label = label;
		}

		/**
		 * Gets the label.
		 * 
		 * @return the label
		 */
		public String getLabel() {
			return label;
		}

		/**
		 * Gets the value.
		 * 
		 * @return the value
		 */
		public Object getValue() {
			return value;
		}
	}

	/**
	 * The Class GraphicSelectorResourceBundle.
	 */
	static class GraphicSelectorResourceBundle extends ResourceBundle {

		/** The keys. */
		private Enumeration<String> keys;

		/**
		 * Instantiates a new graphic selector resource bundle.
		 */
		public GraphicSelectorResourceBundle() {
			Vector<String> keysList = new Vector<String>();
			keysList.add("m_ok");
			keysList.add("m_cancel");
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
			// Returns the same enumeration every time, so it can be walked only once.
			return keys;
		}

		/**
		 * The handleGetObject method is an override from its base class. Gets the Object for the key string passed in.
		 */
		@Override
		protected Object handleGetObject(String key) {
			Locale locale = Locale.getDefault();
			if (key.equals("m_ok")) {
				// The OK text comes from the look and feel for the default locale.
				return UIManager.get("OptionPane.okButtonText", locale);
			}
			if (key.equals("m_cancel")) {
				// The Cancel text comes from the look and feel for the default locale too.
				return UIManager.get("OptionPane.cancelButtonText", locale);
			}
			return null;
		}

	}

	/**
	 * The Class CustomCellRenderer.
	 */
	private class CustomCellRenderer extends DefaultListCellRenderer implements ListCellRenderer<Object> {

		private static final long serialVersionUID = -4697728511230122751L;

		/**
		 * Gets the list cell renderer component.
		 * 
		 * @param list the list
		 * @param value the value
		 * @param index the index
		 * @param isSelected the is selected
		 * @param cellHasFocus the cell has focus
		 * 
		 * @return the list cell renderer component
		 */
		@Override
		public Component getListCellRendererComponent(
				JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// A ListItem shows its label. Any other value shows through the default renderer.
			if (value instanceof ListItem) {
				return super.getListCellRendererComponent(list, ((ListItem) value).getLabel(), index, isSelected,
						cellHasFocus);
			}
			return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		}
	}

	/** The resource bundle. */
	private static ResourceBundle resourceBundle = new GraphicSelectorResourceBundle();

	private static final long serialVersionUID = 1L;

	/**
	 * Gets the resource bundle.
	 * 
	 * @return the resource bundle
	 */
	public static ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Sets the resource bundle.
	 * 
	 * @param resourceBundle the new resource bundle
	 */
	public static void setResourceBundle(ResourceBundle resourceBundle) {
		GraphicSelector.resourceBundle = resourceBundle;
	}

	/** The j list. */
	private JList jList = null;

	/** The owner. */
	private Window owner;

	/** The pane. */
	private JOptionPane pane = null;

	/** The question dialog. */
	private JDialog questionDialog = null;

	/** The title. */
	private String title = null;

	/**
	 * Instantiates a new graphic selector.
	 * 
	 * @param owner the owner
	 * @param title the title
	 */
	public GraphicSelector(Window owner, String title) {
		super();
		this.owner = owner;
		this.title = title;
	}

	/**
	 * Gets the model.
	 * 
	 * @return the model
	 */
	public ListModel getModel() {
		return getJList().getModel();
	}

	/**
	 * Gets the selected item index.
	 * 
	 * @return the selected item index
	 */
	public int getSelectedIndex() {
		// Unlike getSelectedValue, this keeps any earlier selection. Returns -1 when the window
		// was closed, and also when OK is pressed with nothing selected.
		getQuestionDialog().setVisible(true);
		// A null pane value means the window was closed. OK hides the dialog without setting a
		// value.
		if (getJOptionPane().getValue() == null) {
			return -1;
		} else {
			return getJList().getSelectedIndex();
		}
	}

	/**
	 * Gets the selected item.
	 * 
	 * @return the selected item
	 */
	public Object getSelectedValue() {
		// Clears the old selection so an earlier choice is not returned. Returns null after a
		// close, or after OK with nothing selected.
		getJList().clearSelection();
		getQuestionDialog().setVisible(true);
		if (getJOptionPane().getValue() == null) {
			return null;
		} else {
			return getJList().getSelectedValue();
		}
	}

	/**
	 * Sets the model.
	 * 
	 * @param objects the objects
	 * 
	 * @see cin.swing.GraphicSelector#setModel(Object[])
	 */
	public void setModel(Enumeration<?> objects) {
		// Each setModel variant installs a fresh model, so the cast below always holds. A null
		// argument throws.
		getJList().setModel(new DefaultListModel<Object>());
		while (objects.hasMoreElements()) {
			((DefaultListModel<Object>) getJList().getModel()).addElement(objects.nextElement());
		}
	}

	/**
	 * Sets the model.
	 * 
	 * @param objects the objects
	 * 
	 * @see cin.swing.GraphicSelector#setModel(Object[])
	 */
	public void setModel(List<?> objects) {
		getJList().setModel(new DefaultListModel<Object>());
		for (int i = 0; i < objects.size(); i++) {
			((DefaultListModel<Object>) getJList().getModel()).addElement(objects.get(i));
		}
	}

	/**
	 * Sets the model.
	 * 
	 * @param model the model
	 */
	public void setModel(ListModel model) {
		getJList().setModel(model);
	}

	/**
	 * Sets the model. Use this method with {@link cin.swing.GraphicSelector.ListItem} class; Example:<br>
	 * <code>GraphicSelector gs = new GraphicSelector(owner, "Title");</code><br>
	 * <code>gs.setModel(new GraphicSelector.ListItem[] {</code><br>
	 * <code>new GraphicSelector.ListItem("ITEM 1 to return '1'","1"),</code><br>
	 * <code>new GraphicSelector.ListItem("ITEM 2 to return 3","3"),</code><br>
	 * <code>new GraphicSelector.ListItem("STRING item to return 'STRING'","STRING")</code><br>
	 * <code>} );</code>
	 * 
	 * @param objects the objects
	 */
	public void setModel(Object[] objects) {
		getJList().setModel(new DefaultListModel<Object>());
		for (int i = 0; i < objects.length; i++) {
			((DefaultListModel<Object>) getJList().getModel()).addElement(objects[i]);
		}
	}

	/**
	 * This method initializes jList
	 * 
	 * @return javax.swing.JList
	 */
	private JList getJList() {
		if (jList == null) {
			jList = new JList<Object>();
			jList.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
			jList.setCellRenderer(new CustomCellRenderer());
		}
		return jList;
	}

	/**
	 * This method initializes pane
	 * 
	 * @return javax.swing.JOptionPane
	 */
	private JOptionPane getJOptionPane() {
		if (pane == null) {
			JButton okButton = new JButton(resourceBundle.getString("m_ok"));
			JButton cancelButton = new JButton(resourceBundle.getString("m_cancel"));
			KeyMapper.assignKeyStroke(okButton, KeyEvent.VK_ENTER, 0);
			KeyMapper.assignKeyStroke(cancelButton, KeyEvent.VK_ESCAPE, 0);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// OK only hides the dialog. The caller then reads the list selection.
					questionDialog.setVisible(false);
				}
			});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel only clears the selection and leaves the dialog open. A later OK then
					// yields -1 or null.
					getJList().clearSelection();
				}
			});
			Object[] options = new Object[2];
			options[0] = okButton;
			options[1] = cancelButton;
			// Built once and reused, so the buttons and the list persist across showings.
			pane = new JOptionPane(new JScrollPane(getJList()), JOptionPane.QUESTION_MESSAGE,
					JOptionPane.YES_NO_OPTION, null, options, options[0]);
		}
		return pane;
	}

	/**
	 * This method initializes questionDialog
	 * 
	 * @return javax.swing.JDialog
	 */
	private JDialog getQuestionDialog() {
		if (questionDialog == null) {
			// owner and title are read here, at the first showing. Later changes have no effect.
			questionDialog = getJOptionPane().createDialog(owner, title);
			questionDialog.pack();
			// A hidden dialog keeps its content, which lets every call reuse this one.
			questionDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			// The dialog exists only now, so the closing key is mapped here
			KeyMapper.mapKeyToWindowClosing(questionDialog, KeyEvent.VK_F12);
		}
		return questionDialog;
	}

}
