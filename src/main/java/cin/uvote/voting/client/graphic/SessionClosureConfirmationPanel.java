/*
 * Builds the confirmation screen shown before a voting session is closed: a title, an info line, a
 * centred read-only list of the elections still marked TO_VOTE, and yes/no buttons. The
 * constructor stores the bundle and then runs initialize, which stacks the parts in a one-column
 * grid; the getters create each part once and reuse it. The caller fills the list through
 * setBallotStatusList. Subclasses decide what happens next: yes calls closeVotingSession and no
 * calls returnToBallotList.
 */
package cin.uvote.voting.client.graphic;

import cin.swing.KeyMapper;
import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.xmldata.core.BallotStatusType;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public abstract class SessionClosureConfirmationPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Source of every visible text; the keys are read while the components are built, so it must
     * be set before initialize runs.
     */
    private ResourceBundle bundle;

    private JPanel buttonsPanel = null;

    private JLabel infoLabel = null;

    private JScrollPane jScrollPane = null;

    private JButton noButton = null;

    private JTextPane notVotedElectionsArea = null;

    private JLabel titleLabel = null;

    private JButton yesButton = null;

    public SessionClosureConfirmationPanel(ResourceBundle bundle) {
        // Assigned before initialize because the label and button getters read their texts from
        // the bundle.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Runs from the yes button's listener on the Swing event thread.
     */
    public abstract void closeVotingSession();

    /**
     * Built once; yes is added before no, so it comes first in the row, with a 40-pixel gap
     * between the two.
     */
    public JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            FlowLayout flowLayout5 = new FlowLayout();
            flowLayout5.setHgap(40);
            buttonsPanel = new JPanel();
            buttonsPanel.setLayout(flowLayout5);
            buttonsPanel.add(getYesButton(), null);
            buttonsPanel.add(getNoButton(), null);
        }
        return buttonsPanel;
    }

    /**
     * Runs from the no button's listener on the Swing event thread.
     */
    public abstract void returnToBallotList();

    /**
     * Rebuilds the text from scratch on each call, keeping only TO_VOTE entries. For example,
     * statuses [TO_VOTE "A", VOTED "B", TO_VOTE "C"] give "\nA\nC", so the text starts with an
     * empty line. An empty list leaves the pane blank, and a null list throws NullPointerException
     * at size().
     */
    public void setBallotStatusList(List<VoterBallotStatusStructure> ballotStatusList) {
        getNotVotedElectionsArea().setText(null);

        String text = "";
        for (int i = 0; i < ballotStatusList.size(); i++) {
            VoterBallotStatusStructure status = ballotStatusList.get(i);
            if (status.getStatus().equals(BallotStatusType.TO_VOTE)) {
                // Each kept name is prefixed with a line break, so every name sits on its own
                // line.
                text = text + "\n" + status.getElectionIdentifier().getElectionName();
            }
        }

        getNotVotedElectionsArea().setText(text);
        getNotVotedElectionsArea().updateUI();
    }

    /**
     * Initial focus goes to the no button rather than yes.
     */
    public void setDefaultFocus() {
        getNoButton().grabFocus();
    }

    /**
     * Wraps the text pane so that a long list scrolls inside its grid cell instead of growing the
     * panel.
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getNotVotedElectionsArea());
        }
        return jScrollPane;
    }

    private JButton getNoButton() {
        if (noButton == null) {
            noButton = new JButton();
            noButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/red.png")));
            noButton.setText(bundle.getString("SessionClosureConfirmationPanel.NoButton.Text"));
            noButton.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    returnToBallotList();
                }
            });
        }
        return noButton;
    }

    private JTextPane getNotVotedElectionsArea() {
        if (notVotedElectionsArea == null) {
            notVotedElectionsArea = new JTextPane();
            // Read-only so the voter cannot alter the list.
            notVotedElectionsArea.setEditable(false);
            StyledDocument doc = notVotedElectionsArea.getStyledDocument();
            SimpleAttributeSet center = new SimpleAttributeSet();
            StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
            // Applies centre alignment from offset 0 over the document's current length, which is
            // zero for a fresh pane.
            doc.setParagraphAttributes(0, doc.getLength(), center, false);
        }
        return notVotedElectionsArea;
    }

    private JButton getYesButton() {
        if (yesButton == null) {
            yesButton = new JButton();
            yesButton.setText(bundle.getString("SessionClosureConfirmationPanel.YesButton.Text"));
            yesButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            yesButton.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    closeVotingSession();
                }
            });
            // Enter with no modifiers (0) is registered for the yes button through KeyMapper.
            KeyMapper.assignKeyStroke(yesButton, KeyEvent.VK_ENTER, 0);
        }
        return yesButton;
    }

    /**
     * Four rows in column 0: title at row 0 with 20-pixel insets, info at row 1, the scroll pane
     * at row 2 and the buttons at row 3. Only the scroll pane has weight 1.0 and fills both ways,
     * so it takes up any extra space.
     */
    private void initialize() {
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints6.gridy = 3;
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0D;
        gridBagConstraints5.weighty = 1.0D;
        gridBagConstraints5.gridy = 2;
        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints31.gridy = 1;
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets = new Insets(20, 20, 20, 20);
        gridBagConstraints.gridy = 0;
        titleLabel = new JLabel();
        titleLabel.setText(bundle.getString("SessionClosureConfirmationPanel.TitleLabel.Text"));
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        infoLabel = new JLabel();
        infoLabel.setText(bundle.getString("SessionClosureConfirmationPanel.InfoLabel.Text"));
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.setSize(300, 200);
        this.setLayout(new GridBagLayout());
        this.add(titleLabel, gridBagConstraints);
        this.add(infoLabel, gridBagConstraints31);
        this.add(getJScrollPane(), gridBagConstraints5);
        this.add(getButtonsPanel(), gridBagConstraints6);
    }

}
