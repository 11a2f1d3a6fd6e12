/*
 * Shows the election event name centred at the top of the voting frame, with an optional
 * certification label on the right. The panel also keeps the event identifier it was given, and
 * VotingFrame reads it back to identify voters and to fetch the event and the ballot statuses.
 * setEventIdentifier must therefore be called before any of those steps.
 */
package cin.uvote.voting.client.graphic;

import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Panel at the top of the voting frame showing the name of the election event.
 */
public class ElectionEventPanel extends JPanel {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The internationalization resource bundle. */
    private ResourceBundle bundle;

    /** The identifier of the election event shown. */
    private EventIdentifierStructure eventIdentifier = null;

    /** The label that holds the event name. */
    private JLabel eventNameLabel = null;

    /** The label that holds the MIUR certification mark. */
    private JLabel miurCertificationLabel = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle
     */
    public ElectionEventPanel(ResourceBundle bundle) {
        // The bundle is stored first, because initialize builds the name label from its font and
        // colour keys.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Gets the identifier of the election event shown.
     *
     * @return the identifier of the election event
     */
    public EventIdentifierStructure getEventIdentifier() {
        return eventIdentifier;
    }

    /**
     * Sets the election event whose name is shown.
     *
     * @param eventIdentifier the identifier of the election event
     */
    public void setEventIdentifier(EventIdentifierStructure eventIdentifier) {
        // The identifier is kept as given. Until this is called, getEventIdentifier returns null.
        this.eventIdentifier = eventIdentifier;
        // A null identifier throws NullPointerException here, before any name is shown.
        getEventNameLabel().setText(eventIdentifier.getEventName());
    }

    /**
     * Shows the MIUR certification mark when asked to.
     *
     * @param visible <code>true</code> to show the mark
     */
    public void setMiurCertificationVisible(boolean visible) {
        // Only true adds the label, at the east position; false leaves the panel as it is and does
        // not remove a label added earlier.
        if (visible) this.add(getMiurCertificationLabel(), BorderLayout.EAST);
    }

    /**
     * Gets the label that holds the event name.
     *
     * @return the label that holds the event name
     */
    private JLabel getEventNameLabel() {
        if (eventNameLabel == null) {
            eventNameLabel = new JLabel();
            eventNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
            LookAndFeelManager.setDefaultFont(bundle, "ElectionEventPanel.EventNameLabel", eventNameLabel);
            LookAndFeelManager.setDefaultForeground(bundle, "ElectionEventPanel.EventNameLabel", eventNameLabel);
        }
        return eventNameLabel;
    }

    /**
     * Gets the label that holds the MIUR certification mark.
     *
     * @return the label that holds the MIUR certification mark
     */
    private JLabel getMiurCertificationLabel() {
        if (miurCertificationLabel == null) {
            // The certification label is created only the first time it is asked for, and it has
            // plain text with no look applied from the bundle.
            miurCertificationLabel = new JLabel(bundle.getString("ElectionEventPanel.MiurCertificationLabel.Text"));
        }
        return miurCertificationLabel;
    }

    /**
     * Lays out the event name.
     */
    private void initialize() {
        this.setLayout(new BorderLayout());
        this.setOpaque(false);
        // The empty border keeps 10 pixels between the event name and the window edges on every
        // side.
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(getEventNameLabel(), BorderLayout.CENTER);
    }
}
