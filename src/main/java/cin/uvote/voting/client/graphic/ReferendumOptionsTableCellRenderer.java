package cin.uvote.voting.client.graphic;

import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.xmldata.core.ReferendumOption;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer of each cell displayed on the referendum options table.
 */
public class ReferendumOptionsTableCellRenderer extends JPanel implements TableCellRenderer {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;
    
    /** The image colored to show an option has been selected. */
    private ImageIcon activeYes;
    
    /** The blank panel to be returned when the value is null. */
    private JPanel blankPanel = new JPanel();
    
    /** The internationalization resource bundle for this element. */
    private ResourceBundle bundle;
    
    /** The logo label. */
    private JLabel logoLabel = null;
    
	/** Border for selected table cells. */
	private Border loweredBorder;
    
    /** The panel that displays the table item main information. */
    private JPanel optionInformationPanel = null;
    
	/** Border for unselected table cells. */
	private Border raisedBorder;
    
	/** Selection background color. */
	private Color selectionBackground;
    
    /** The label that indicates the voting status of the option. */
    private JLabel tableItemStatusLabel = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle.
     */
    public ReferendumOptionsTableCellRenderer(ResourceBundle bundle) {
        this.bundle = bundle;
        initialize();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        
        // Empty cells get a separate blank panel, so the shared panel is not altered for them.
        if (value == null) return blankPanel;
        // Any non-null value must be a ReferendumOption, or the cast throws.
        ReferendumOption option = (ReferendumOption)value;
        
        // One renderer instance draws every cell, so the previous cell's labels must be removed
        // before adding this one.
        optionInformationPanel.removeAll();
        JLabel nameLabel = new JLabel(option.getName());
        LookAndFeelManager.setDefaultFont(bundle, "CandidatesPanel.CandidatesTableItem.Name", nameLabel);
        optionInformationPanel.add(nameLabel);

        // actualizar el fondo y el estado de seleccion
        if (isSelected) {
            // Both branches set the background, border and icon, so nothing carries over from the
            // previously drawn cell.
            setBackground(selectionBackground);
            logoLabel.setIcon(activeYes);
            setBorder(loweredBorder);
        } else {
            setBackground(table.getBackground());
            setBorder(raisedBorder);
            logoLabel.setIcon(null);
        }
        
        // Returns the shared instance; the table only paints it and keeps no reference.
        return this;
    }
    
    /**
     * Gets the panel that displays the table item main information.
     *
     * @return the panel that displays the table item main information
     */
    private JPanel getOptionInformationPanel() {
        if (optionInformationPanel == null) {
            optionInformationPanel = new JPanel();
            // By this point the field is already assigned, so the nested getter call returns the
            // same panel and the layout targets it.
            optionInformationPanel.setLayout(new BoxLayout(getOptionInformationPanel(), BoxLayout.Y_AXIS));
            optionInformationPanel.setOpaque(false);
        }
        return optionInformationPanel;
    }
    
    /**
     * Initializes this panel.
     */
    private void initialize() {
        
        activeYes = new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/_active__yes.png"));

        GridBagConstraints logoLabelGridBagConstraints = new GridBagConstraints();
        logoLabelGridBagConstraints.gridx = 0;
        logoLabelGridBagConstraints.fill = GridBagConstraints.BOTH;
        logoLabelGridBagConstraints.insets = new Insets(0, 0, 0, 5);
        logoLabelGridBagConstraints.gridy = 0;
        
        GridBagConstraints optionInformationPanelGridBagConstraints = new GridBagConstraints();
        optionInformationPanelGridBagConstraints.gridx = 1;
        optionInformationPanelGridBagConstraints.gridy = 0;
        
        logoLabel = new JLabel();
        logoLabel.setVerticalAlignment(SwingConstants.TOP);
        logoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));

        this.setLayout(new GridBagLayout());

        tableItemStatusLabel = new JLabel();
        tableItemStatusLabel.setText(bundle.getString("CandidatesPanel.CandidateTableItem.Voted.Text"));
        LookAndFeelManager.setDefaultFont(bundle, "CandidatesPanel.CandidatesTableItem.Status", tableItemStatusLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "CandidatesPanel.CandidatesTableItem.Status", tableItemStatusLabel);
        tableItemStatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
        this.add(logoLabel, logoLabelGridBagConstraints);
        // Creates the information panel; getTableCellRendererComponent uses the field directly, so
        // this must run first.
        this.add(this.getOptionInformationPanel(), optionInformationPanelGridBagConstraints);
        
        selectionBackground = LookAndFeelManager.getDefaultBackground(bundle, "CandidatesPanel.CandidatesTableItem.Selected");
        raisedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.lightGray, 1), BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // The selected cell's outline uses the same colour as the title label's text.
        loweredBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(LookAndFeelManager.getDefaultForeground(bundle, "TitleLabel"), 1), BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        
    }


}
