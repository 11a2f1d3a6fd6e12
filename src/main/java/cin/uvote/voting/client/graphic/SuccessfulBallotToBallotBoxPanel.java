/*
 * Tells the voter that the ballot has been accepted and waits for OK. The button and the Enter key
 * both call the abstract doneAction. In VotingFrame, doneAction returns to the ballot list or
 * closes the session when no ballot is left.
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
import javax.swing.JPanel;

/**
 * Screen telling the voter that the ballot is in the ballot box; OK calls {@link #doneAction()}.
 */
public abstract class SuccessfulBallotToBallotBoxPanel extends JPanel {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The internationalization resource bundle. */
    private ResourceBundle bundle;

    /** The button that goes on. */
    private JButton okButton = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle
     */
    public SuccessfulBallotToBallotBoxPanel(ResourceBundle bundle) {
        // The bundle is stored before initialize, because every text on this screen comes from it.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Goes on once the voter has read the message.
     */
    protected abstract void doneAction();

    /**
     * Gives the focus to the OK button.
     */
    public void setDefaultFocus() {
        // This works only after the panel has been placed on a displayed window, since
        // requestFocusInWindow fails on a component that is not displayable.
        getOkButton().requestFocusInWindow();
    }

    /**
     * Gets the button that goes on.
     *
     * @return the button that goes on
     */
    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton(bundle.getString("SuccessfulBallotToBallotBoxPanel.OkButton.Text"));
            okButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            okButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doneAction();
                }
            });
            // Enter triggers OK through KeyMapper, so the voter can go on from the keyboard.
            KeyMapper.assignKeyStroke(okButton, KeyEvent.VK_ENTER, 0);
        }
        return okButton;
    }

    /**
     * Lays out title, message and OK button in a column.
     */
    private void initialize() {
        this.setLayout(new GridBagLayout());
        JLabel titleLabel = new JLabel(bundle.getString("SuccessfulBallotToBallotBoxPanel.TitleLabel.Text"));
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        GridBagConstraints c = new GridBagConstraints();
        // A fixed gridx of 0 with the default relative gridy puts each added component below the
        // previous one in a single column.
        c.gridx = 0;
        c.insets = new Insets(20, 20, 20, 20);
        // The same constraints object is reused for all three adds, which works because
        // GridBagLayout copies the constraints when each component is added.
        this.add(titleLabel, c);
        // The info message is a plain label, so it keeps the default look rather than the title
        // style.
        this.add(new JLabel(bundle.getString("SuccessfulBallotToBallotBoxPanel.InfoLabel.Text")), c);
        this.add(getOkButton(), c);
    }
}
