/*
 * Draws every cell of the ballot selection table with a single reused panel that shows the
 * election name in the centre and the ballot status below it. The constructor stores the bundle
 * before calling initialize, because initialize reads fonts, colours, the selection background and
 * border colours from it. After that, getTableCellRendererComponent rewrites both labels, the
 * background, the border and the icon on every call and returns the same panel. Each property that
 * depends on selection must therefore be set for both states, or the previous cell's look carries
 * over.
 */
package cin.uvote.voting.client.graphic;

import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer of each cell of the ballot selection table: the election's name and the ballot's
 * status.
 */
public class BallotSelectionTableCellRenderer extends JPanel implements TableCellRenderer {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The image shown on the selected cell. */
    private ImageIcon activeYes;

    /** The blank panel to be returned when the value is null. */
    private JPanel blankPanel = new JPanel();

    /** The internationalization resource bundle for this element. */
    private ResourceBundle bundle;

    /** Border for selected table cells. */
    private Border loweredBorder;

    /** The label that holds the election name. */
    private JLabel nameLabel = null;

    /** Border for unselected table cells. */
    private Border raisedBorder;

    /** Selection background color. */
    private Color selectionBackground;

    /** The label that holds the ballot status. */
    private JLabel statusLabel = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle.
     */
    public BallotSelectionTableCellRenderer(ResourceBundle bundle) {
        this.bundle = bundle;
        // The bundle field must already be set here, because initialize looks up every font,
        // colour and background through it.
        initialize();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        // The trailing cells of the last row have no ballot.
        if (value == null) return blankPanel;
        // Any non-null value must be a VoterBallotStatusStructure, since the cast throws
        // ClassCastException for any other type.
        VoterBallotStatusStructure ballotStatus = (VoterBallotStatusStructure) value;
        nameLabel.setText(ballotStatus.getElectionIdentifier().getElectionName());
        // The bundle key is built from the enum constant name, so a TO_VOTE ballot reads
        // BallotSelectionPanel.TableItem.Status.TO_VOTE.Text. A status constant with no matching
        // key makes getString throw MissingResourceException.
        statusLabel.setText(bundle.getString("BallotSelectionPanel.TableItem.Status." + ballotStatus.getStatus().name() + ".Text"));
        // The background, border and icon are all set for both selected and unselected cells,
        // because the one panel is shared by every cell and would otherwise keep the last cell's
        // state.
        setBackground(isSelected ? selectionBackground : table.getBackground());
        setBorder(isSelected ? loweredBorder : raisedBorder);
        nameLabel.setIcon(isSelected ? activeYes : null);
        // The same panel instance is returned for every cell, and the table paints it before the
        // next call changes it.
        return this;
    }

    /**
     * Initializes this panel.
     */
    private void initialize() {
        // The icon is loaded from the classpath once, when the renderer is built, and is then only
        // attached to or removed from the name label.
        activeYes = new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/_active__yes.png"));
        this.setLayout(new BorderLayout());
        nameLabel = new JLabel();
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        LookAndFeelManager.setDefaultFont(bundle, "BallotSelectionPanel.TableItem.Name", nameLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "BallotSelectionPanel.TableItem.Name", nameLabel);
        statusLabel = new JLabel();
        statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        LookAndFeelManager.setDefaultFont(bundle, "BallotSelectionPanel.TableItem.Status", statusLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "BallotSelectionPanel.TableItem.Status", statusLabel);
        this.add(nameLabel, BorderLayout.CENTER);
        this.add(statusLabel, BorderLayout.SOUTH);
        selectionBackground = LookAndFeelManager.getDefaultBackground(bundle, "BallotSelectionPanel.TableItem.Selected");
        // Unselected cells get a one-pixel light grey line around a raised bevel.
        raisedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.lightGray, 1), BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Selected cells get a lowered bevel framed by a line in the TitleLabel foreground colour,
        // so the pressed look matches the screen titles.
        loweredBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(LookAndFeelManager.getDefaultForeground(bundle, "TitleLabel"), 1), BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    }
}
