/*
 * Shows the end-of-session screen: a title, an info message chosen by mode, and an OK button.
 * Pressing OK sets the volatile done flag and then calls the subclass's doneAction, so other code
 * can poll isDone to learn that the voter acknowledged the screen. The info label starts empty, so
 * setMode should be called before the panel is shown, and setDone(false) clears the flag when the
 * panel is reused.
 */
package cin.uvote.voting.client.graphic;

import cin.swing.KeyMapper;
import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class SessionEndPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Mode values accepted by setMode; any other value is rejected.
     */
    public static final int JUST_VOTED_MODE = 0;

    public static final int VOTING_END_MODE = 1;

    private ResourceBundle bundle;

    /**
     * Volatile so that a value written by the OK listener on the event thread is visible to
     * another thread calling isDone without locking.
     */
    private volatile boolean done = false;

    private JLabel infoLabel = null;

    private JButton okButton = null;

    private JLabel titleLabel = null;

    public SessionEndPanel(ResourceBundle bundle) {
        this.bundle = bundle;
        initialize();
    }

    public abstract void doneAction();

    public boolean isDone() {
        return done;
    }

    /**
     * initialize creates okButton in the constructor, so after construction the check passes and
     * the button gets focus.
     */
    public void setDefaultFocus() {
        if (okButton != null) {
            getOkButton().requestFocus();
        }
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * For example, setMode(0) shows the JustVoted text, setMode(1) shows the VotingEnd text, and
     * setMode(2) throws IllegalArgumentException, leaving the label unchanged.
     */
    public void setMode(int mode) {
        switch (mode) {
            case JUST_VOTED_MODE:
                getInfoLabel().setText(bundle.getString("SessionEndPanel.InfoLabel.JustVoted.Text"));
                break;
            case VOTING_END_MODE:
                getInfoLabel().setText(bundle.getString("SessionEndPanel.InfoLabel.VotingEnd.Text"));
                break;
            default:
                throw new IllegalArgumentException("Unsupported mode " + mode);
        }
    }

    private JLabel getInfoLabel() {
        if (infoLabel == null) {
            infoLabel = new JLabel();
        }
        return infoLabel;
    }

    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setText(bundle.getString("SessionEndPanel.OkButton.Text"));
            okButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            okButton.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The flag is set before doneAction runs, so anything doneAction triggers
                    // already sees isDone() as true.
                    setDone(true);
                    doneAction();
                }
            });
            // Enter with no modifiers (0) is registered for the OK button through KeyMapper.
            KeyMapper.assignKeyStroke(okButton, KeyEvent.VK_ENTER, 0);
        }
        return okButton;
    }

    /**
     * Three rows in column 0 (title, info, OK), each with 20-pixel insets and no weights, so the
     * group stays centred at its preferred size.
     */
    private void initialize() {
        this.setSize(300, 200);
        this.setLayout(new GridBagLayout());
        titleLabel = new JLabel();
        titleLabel.setText(bundle.getString("SessionEndPanel.TitleLabel.Text"));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.insets = new Insets(20, 20, 20, 20);
        gridBagConstraints31.gridy = 0;
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.insets = new Insets(20, 20, 20, 20);
        gridBagConstraints4.gridy = 1;
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.insets = new Insets(20, 20, 20, 20);
        gridBagConstraints5.gridy = 2;
        this.add(titleLabel, gridBagConstraints31);
        this.add(getInfoLabel(), gridBagConstraints4);
        this.add(getOkButton(), gridBagConstraints5);
    }

}
