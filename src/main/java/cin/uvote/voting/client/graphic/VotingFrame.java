/*
 * Runs a voting session in one fixed-size window. The election event panel stays at the north of
 * the content pane, and showScreen swaps each session screen in at the centre. The flow goes from
 * login (identifyVoter, then openVotingSession) to displayBallotsList. It then moves through
 * displayChoices once per choices contest, adding to a CastVote and to a ToConfirmBallot of chosen
 * names, and ends at the confirmation screen, whose confirm hands the ballot to
 * insertBallotIntoBallotBox. Subclasses supply session opening and closing, ballot insertion,
 * error handling and window closing, and they must set the protected logic objects, logger, JAXB
 * context and XSLT table before any screen uses them. The current voter and the last ballot list
 * panel are shared between screens, and every callback passes failures to handleException.
 */
package cin.uvote.voting.client.graphic;

import cin.soap.SoapFaultException;
import cin.swing.ErrorDialog;
import cin.swing.HTMLTextPane;
import cin.swing.JConstraintPanel;
import cin.uvote.voting.client.communication.CBBSoapClientOperationPool;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.voting.client.logic.BallotsStatusLogic;
import cin.uvote.voting.client.logic.Cache;
import cin.uvote.voting.client.logic.ChoicesContestLogic;
import cin.uvote.voting.client.logic.ElectionEventLogic;
import cin.uvote.voting.client.logic.ElectionInformationLogic;
import cin.uvote.voting.client.logic.VoterIdentificationLogic;
import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.xmldata.client.voting.ToConfirmBallot;
import cin.uvote.xmldata.core.Affiliation;
import cin.uvote.xmldata.core.BallotStatusType;
import cin.uvote.xmldata.core.CastVote;
import cin.uvote.xmldata.core.CastVoteStructure;
import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.ChoicesContestIdentifier;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.ElectionEvent;
import cin.uvote.xmldata.core.ReferendumOption;
import cin.uvote.xmldata.core.Voter;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;
import cin.uvote.xmldata.sms.ResourceReferenceType;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.util.JAXBSource;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;

import oasis.names.tc.evs.schema.eml.CandidateStructure;
import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;
import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * The voting window: the election event on top and, below it, one screen of the voting session at
 * a time. Subclasses say how sessions open and close and where ballots go.
 */
public abstract class VotingFrame extends JFrame {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The client of the central election office. */
    protected CEOSoapClientOperationPool ceoSoapAction;

    /** The client of the ballot box. */
    protected CBBSoapClientOperationPool cbbSoapAction;

    /** The logger of errors. */
    protected Logger logger;

    /** The JAXB context of the data rendered by the XSLTs. */
    protected JAXBContext coreJaxbContext;

    /** The XSLT transformers, keyed by {@link ResourceReferenceType} name. */
    protected Hashtable<String, Transformer> xsltTable;

    /** The username offered at login, or <code>null</code>. */
    protected String expectedUsername;

    /** The password expected at login, or <code>null</code>. */
    protected String expectedPassword;

    /** The logic that identifies the voter. */
    protected VoterIdentificationLogic authenticationLogic;

    /** The logic that gets the election event. */
    protected ElectionEventLogic electionEventLogic;

    /** The logic that gets the voter's ballots status. */
    protected BallotsStatusLogic ballotStatusLogic;

    /** The logic that gets an election. */
    protected ElectionInformationLogic electionInformationLogic;

    /** The logic that gets a choices contest. */
    protected ChoicesContestLogic choicesContestLogic;

    /** Whether {@link #initialize()} has completed. */
    protected boolean initialized = false;

    /** The internationalization resource bundle. */
    protected ResourceBundle resourceBundle;

    /** The screen with the voter and the ballot list last shown. */
    private JPanel ballotsListPanel = null;

    /** The panel of the election event. */
    private ElectionEventPanel electionEventPanel = null;

    /** The content pane: one component per border position. */
    private JConstraintPanel jContentPane = null;

    /** The screen that asks whether to end the session with ballots left. */
    private SessionClosureConfirmationPanel sessionClosureConfirmationPanel = null;

    /** The screen that ends the session. */
    private SessionEndPanel sessionEndPanel = null;

    /** The screen that tells the ballot is in the ballot box. */
    private SuccessfulBallotToBallotBoxPanel successfulBallotToBallotBoxPanel = null;

    /** The login screen. */
    private UsernameAndPasswordPanel usernameAndPasswordPanel = null;

    /** The voter of the current session. */
    private Voter voter = null;

    /**
     * Builds the window; closing it calls {@link #closeAction()}.
     *
     * @param resourceBundle the internationalization resource bundle
     * @param width the width of the window
     * @param height the height of the window
     */
    public VotingFrame(ResourceBundle resourceBundle, int width, int height) {
        this.resourceBundle = resourceBundle;
        this.setSize(width, height);
        this.setResizable(false);
        // Closing the window does nothing by itself, so what happens on close is decided entirely
        // by closeAction in the window listener.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeAction();
            }
        });
        // Setting the content pane here gives the window an empty pane. The event panel is added
        // later by initialize, and the screens by showScreen.
        this.setContentPane(getJContentPane());
    }

    /**
     * Ends the session shown by the session end panel and gets ready for the next voter.
     */
    public abstract void endAction();

    /**
     * Runs when the window is closed.
     */
    protected abstract void closeAction();

    /**
     * Runs after an error has been shown.
     *
     * @param e the error
     */
    protected abstract void errorAction(Throwable e);

    /**
     * Starts what ends the session end panel when the voter does not.
     */
    protected abstract void setWaitingThread();

    /**
     * Says whether the MIUR certification mark is shown.
     *
     * @return <code>true</code> to show the mark
     */
    protected abstract boolean showMiurCertification();

    /**
     * Opens the voting session of an identified voter.
     *
     * @param voter the voter
     */
    protected abstract void openVotingSession(Voter voter);

    /**
     * Closes the voting session and shows the session end panel.
     *
     * @param voter the voter
     * @param mode {@link SessionEndPanel#JUST_VOTED_MODE} or {@link SessionEndPanel#VOTING_END_MODE}
     */
    protected abstract void closeVotingSession(Voter voter, int mode);

    /**
     * Puts a confirmed ballot into the ballot box.
     *
     * @param castVote the ballot
     */
    protected abstract void insertBallotIntoBallotBox(CastVote castVote);

    /**
     * Starts the identification of the next voter.
     *
     * @param username the username to offer, or <code>null</code>
     */
    protected abstract void performAuthentication(String username);

    /**
     * Sets the collaborators up and starts the first session.
     *
     * @param ceoSoapAction the client of the central election office
     * @param cbbSoapAction the client of the ballot box
     * @param coreJaxbContext the JAXB context of the data rendered by the XSLTs
     * @param logger the logger of errors
     * @param eventIdentifier the election event
     * @param xsltTable the XSLT transformers
     * @param cache the cache of the data fetched
     * @param expectedUsername the username offered at login, or <code>null</code>
     * @param expectedPassword the password expected at login, or <code>null</code>
     */
    public abstract void run(CEOSoapClientOperationPool ceoSoapAction, CBBSoapClientOperationPool cbbSoapAction,
            JAXBContext coreJaxbContext, Logger logger, EventIdentifierStructure eventIdentifier,
            Hashtable<String, Transformer> xsltTable, Cache cache, String expectedUsername, String expectedPassword);

    /**
     * Says whether {@link #initialize()} has completed.
     *
     * @return <code>true</code> once initialized
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Forgets the voter of the ending session.
     */
    protected void resetVoterData() {
        // Both fields are set again by the next displayBallotsList. Until then, the stored voter
        // and ballot list panel are null.
        voter = null;
        ballotsListPanel = null;
    }

    /**
     * Puts the election event panel on top of the window.
     */
    protected void initialize() {
        // The certification choice is read from the subclass and applied before the event panel is
        // placed at the north. The panel stays there while showScreen replaces only the centre.
        getElectionEventPanel().setMiurCertificationVisible(showMiurCertification());
        getJContentPane().add(getElectionEventPanel(), BorderLayout.NORTH);
    }

    /**
     * Logs and shows an error, then calls {@link #errorAction(Throwable)}.
     *
     * @param e the error
     */
    protected void handleException(Throwable e) {
        // Every error is logged at SEVERE level together with its stack trace, before anything is
        // shown to the voter.
        logger.log(Level.SEVERE, e.getMessage(), e);
        // Only a SoapFaultException shows its own message to the voter. Any other error shows the
        // generic Error.Internal text from the bundle.
        String message = e instanceof SoapFaultException ? e.getMessage() : resourceBundle.getString("Error.Internal");
        ErrorDialog.showDialog(this, message, e);
        // errorAction runs only after ErrorDialog.showDialog returns, so the subclass reacts after
        // the voter has been told of the error.
        errorAction(e);
    }

    /**
     * Shows the login, with the username filled in when given.
     *
     * @param username the username, or <code>null</code>
     */
    protected void displayUsernameAndPasswordPanel(final String username) {
        // Called also from the main thread and from the session end waiting thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            // Off the event dispatch thread, the call re-posts itself with invokeLater and
            // returns. The screen update below therefore always runs on the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    displayUsernameAndPasswordPanel(username);
                }
            });
            return;
        }
        // The username is set before the screen is shown, and the focus is set after, because
        // focus can only be requested once the panel is on the displayed window.
        getUsernameAndPasswordPanel().setUsername(username);
        showScreen(getUsernameAndPasswordPanel());
        getUsernameAndPasswordPanel().setDefaultFocus();
    }

    /**
     * Shows the voter and the ballots; with no ballot left to vote the session closes instead.
     *
     * @param voter the voter
     * @param newSession <code>true</code> when the session has just opened
     */
    protected void displayBallotsList(Voter voter, boolean newSession) {
        // The voter is stored first, so the success screen and the closure confirmation act for
        // this voter even if fetching the ballots fails below.
        this.voter = voter;
        try {
            // The event identifier comes from the event panel, so setEventIdentifier must have
            // been called before this point.
            EventIdentifierStructure eventIdentifier = getElectionEventPanel().getEventIdentifier();
            ElectionEvent electionEvent = electionEventLogic.getElectionEvent(eventIdentifier);
            final List<VoterBallotStatusStructure> ballotsStatus = ballotStatusLogic.getBallotsStatus(voter, eventIdentifier);
            boolean ballotsLeft = false;
            // The loop ORs over all ballots, so one TO_VOTE ballot is enough to show the list. For
            // example, three ballots with one TO_VOTE give true, while an empty list gives false
            // and closes the session.
            for (VoterBallotStatusStructure ballotStatus : ballotsStatus)
                ballotsLeft |= BallotStatusType.TO_VOTE.equals(ballotStatus.getStatus());
            if (!ballotsLeft) {
                // A session that has just opened with nothing to vote closes in VOTING_END_MODE.
                // Coming back after a cast ballot (newSession false) with nothing left closes in
                // JUST_VOTED_MODE.
                closeVotingSession(voter, newSession ? SessionEndPanel.VOTING_END_MODE : SessionEndPanel.JUST_VOTED_MODE);
                return;
            }
            HTMLTextPane voterPane = createHTMLTextPane();
            voterPane.setDocument(transform(ResourceReferenceType.VOTER_XSLT, voter));
            // The list panel is rebuilt on every call, and it receives whether the event disables
            // abstention.
            BallotSelectionPanel ballotSelectionPanel = new BallotSelectionPanel(resourceBundle, electionEvent.isAbstentionDisabled()) {

                private static final long serialVersionUID = 1L;

                @Override
                protected void closeVotingSession() {
                    // The confirmation screen lists the statuses captured when this ballot list
                    // was built; they are not fetched again.
                    getSessionClosureConfirmationPanel().setBallotStatusList(ballotsStatus);
                    showScreen(getSessionClosureConfirmationPanel());
                    getSessionClosureConfirmationPanel().setDefaultFocus();
                }

                @Override
                protected void handleException(Throwable e) {
                    VotingFrame.this.handleException(e);
                }

                @Override
                protected void setElectionDescription(ElectionIdentifierStructure electionIdentifier) {
                    try {
                        showInformation(electionIdentifier.getElectionName(), ResourceReferenceType.ELECTION_XSLT,
                                electionInformationLogic.getElection(electionIdentifier));
                    } catch (Throwable e) {
                        // Failures while fetching or rendering an election's information go to the
                        // frame's handler, and the ballot list stays as it was.
                        handleException(e);
                    }
                }

                @Override
                protected void voteForElection(ElectionIdentifierStructure electionIdentifier) {
                    try {
                        // Choosing an election fetches it and starts a fresh ballot at its first
                        // contest.
                        startVote(electionInformationLogic.getElection(electionIdentifier));
                    } catch (Throwable e) {
                        handleException(e);
                    }
                }
            };
            ballotsListPanel = new JPanel(new BorderLayout());
            ballotsListPanel.setOpaque(false);
            ballotsListPanel.add(voterPane, BorderLayout.NORTH);
            ballotsListPanel.add(ballotSelectionPanel, BorderLayout.CENTER);
            // The available height is the content pane height minus the preferred heights of the
            // event panel and the voter pane. For example, 700 - 80 - 120 = 500 pixels. The
            // content pane must already be laid out, or its height is 0.
            ballotSelectionPanel.setAvailableHeight(getJContentPane().getHeight()
                    - getElectionEventPanel().getPreferredSize().height - voterPane.getPreferredSize().height);
            // The number of columns of the ballot list comes from the election event, not from the
            // screen size.
            ballotSelectionPanel.setBallotStatusList(ballotsStatus, electionEvent.getVotingPresentationNumColumns());
            showScreen(ballotsListPanel);
            ballotSelectionPanel.setDefaultFocus();
        } catch (Throwable e) {
            // The catch also covers failures inside closeVotingSession, so every error in this
            // flow reaches handleException.
            handleException(e);
        }
    }

    /**
     * Gets the content pane: the election event at north, the session screen at center.
     *
     * @return the content pane
     */
    protected JConstraintPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JConstraintPanel();
            jContentPane.setLayout(new BorderLayout());
            // The content pane is tied to this window through setParentWindow.
            jContentPane.setParentWindow(this);
        }
        return jContentPane;
    }

    /**
     * Gets the panel of the election event.
     *
     * @return the panel of the election event
     */
    protected ElectionEventPanel getElectionEventPanel() {
        if (electionEventPanel == null) {
            electionEventPanel = new ElectionEventPanel(resourceBundle);
        }
        return electionEventPanel;
    }

    /**
     * Gets the screen that ends the session; its OK calls {@link #endAction()}.
     *
     * @return the screen that ends the session
     */
    protected SessionEndPanel getSessionEndPanel() {
        if (sessionEndPanel == null) {
            sessionEndPanel = new SessionEndPanel(resourceBundle) {

                private static final long serialVersionUID = 1L;

                @Override
                public void doneAction() {
                    // OK on the session end screen hands over to the subclass's endAction, which
                    // gets ready for the next voter.
                    endAction();
                }
            };
        }
        return sessionEndPanel;
    }

    /**
     * Gets the screen that tells the ballot is in the ballot box; its OK shows the ballot list.
     *
     * @return the screen that tells the ballot is in the ballot box
     */
    protected SuccessfulBallotToBallotBoxPanel getSuccessfulBallotToBallotBoxPanel() {
        if (successfulBallotToBallotBoxPanel == null) {
            successfulBallotToBallotBoxPanel = new SuccessfulBallotToBallotBoxPanel(resourceBundle) {

                private static final long serialVersionUID = 1L;

                @Override
                protected void doneAction() {
                    // Passing false marks a return after a cast ballot, so a voter with no ballot
                    // left is closed in JUST_VOTED_MODE.
                    displayBallotsList(voter, false);
                }
            };
        }
        return successfulBallotToBallotBoxPanel;
    }

    /**
     * Gets the screen that asks whether to end the session with ballots left.
     *
     * @return the screen that asks whether to end the session
     */
    private SessionClosureConfirmationPanel getSessionClosureConfirmationPanel() {
        if (sessionClosureConfirmationPanel == null) {
            sessionClosureConfirmationPanel = new SessionClosureConfirmationPanel(resourceBundle) {

                private static final long serialVersionUID = 1L;

                @Override
                public void closeVotingSession() {
                    // Ending a session with ballots still to vote always uses VOTING_END_MODE.
                    VotingFrame.this.closeVotingSession(voter, SessionEndPanel.VOTING_END_MODE);
                }

                @Override
                public void returnToBallotList() {
                    // This returns to the ballot list panel built last, without fetching the
                    // statuses again.
                    showScreen(ballotsListPanel);
                }
            };
        }
        return sessionClosureConfirmationPanel;
    }

    /**
     * Gets the login screen; its OK identifies the voter and opens the session.
     *
     * @return the login screen
     */
    private UsernameAndPasswordPanel getUsernameAndPasswordPanel() {
        if (usernameAndPasswordPanel == null) {
            usernameAndPasswordPanel = new UsernameAndPasswordPanel(resourceBundle) {

                private static final long serialVersionUID = 1L;

                @Override
                protected void authenticate(String username, String password) {
                    try {
                        // The identified voter goes straight to the subclass's openVotingSession.
                        // Identification failures, such as SOAP faults, go to handleException.
                        openVotingSession(authenticationLogic.identifyVoter(username, password,
                                getElectionEventPanel().getEventIdentifier()));
                    } catch (Throwable e) {
                        handleException(e);
                    }
                }
            };
        }
        return usernameAndPasswordPanel;
    }

    /**
     * Starts the vote of an election from its first choices contest.
     *
     * @param election the election
     * @throws Exception if the choices cannot be fetched or shown
     */
    private void startVote(Election election) throws Exception {
        // A new CastVote and a new ToConfirmBallot are made on every start, so restarting after
        // modify drops all earlier choices.
        CastVote castVote = new CastVote();
        castVote.setElection(new CastVoteStructure.Election());
        castVote.getElection().setElectionIdentifier(election.getElectionIdentifier());
        ToConfirmBallot toConfirmBallot = new ToConfirmBallot();
        toConfirmBallot.setElectionIdentifier(election.getElectionIdentifier());
        // The vote always begins at contest index 0 of the election's voting contest.
        displayChoices(election, 0, castVote, toConfirmBallot);
    }

    /**
     * Shows the choices of a contest of the election; past the last contest, the confirmation.
     *
     * @param election the election
     * @param index the index of the contest
     * @param castVote the ballot built so far
     * @param toConfirmBallot the names chosen so far
     * @throws Exception if the choices cannot be fetched or shown
     */
    private void displayChoices(final Election election, final int index, final CastVote castVote,
            final ToConfirmBallot toConfirmBallot) throws Exception {
        List<ChoicesContestIdentifier> contests = election.getElectionVotingContest().getChoicesContestIdentifier();
        // An index equal to the number of contests ends the chain. For example, with two contests,
        // choosing at index 1 calls index 2, which shows the confirmation, and an election with no
        // contests goes straight to it.
        if (index == contests.size()) {
            displayBallotConfirmation(election, castVote, toConfirmBallot);
            return;
        }
        // Each contest is fetched when its screen is reached, not all at the start.
        final ChoicesContest choicesContest = choicesContestLogic.getChoicesContest(election.getElectionIdentifier(), contests.get(index));
        final ResourceReferenceType xslt;
        List<?> choices;
        // The candidates renderer is the default for both candidates and affiliations, and only
        // the referendum branch replaces it.
        TableCellRenderer renderer = new CandidatesTableCellRenderer(resourceBundle);
        // Any choice type other than CANDIDATES or AFFILIATIONS is treated as referendum options.
        switch (election.getElectionVotingContest().getChoiceType()) {
            case CANDIDATES:
                choices = choicesContest.getCandidate();
                xslt = ResourceReferenceType.CANDIDATE_XSLT;
                break;
            case AFFILIATIONS:
                choices = choicesContest.getAffiliation();
                xslt = ResourceReferenceType.AFFILIATION_XSLT;
                break;
            default:
                choices = choicesContest.getReferendumOption();
                xslt = ResourceReferenceType.REFERENDUM_OPTION_XSLT;
                renderer = new ReferendumOptionsTableCellRenderer(resourceBundle);
        }
        CandidatesPanel candidatesPanel = new CandidatesPanel(resourceBundle) {

            private static final long serialVersionUID = 1L;

            @Override
            protected void back() {
                // Back goes to the ballot list, and the ballot built so far is dropped because
                // only this chain of screens refers to it.
                showScreen(ballotsListPanel);
            }

            @Override
            protected void choose(Object choice) {
                // Each choice adds exactly one contest holding one selection, made of the choice's
                // identifier and display name. The same name is also added to toConfirmBallot for
                // the confirmation page.
                CastVoteStructure.Election.Contest.Selection selection = new CastVoteStructure.Election.Contest.Selection();
                selection.setId(getChoiceId(choice));
                selection.setName(CandidatesTableCellRenderer.getChoiceName(choice));
                CastVoteStructure.Election.Contest contest = new CastVoteStructure.Election.Contest();
                contest.setChoicesContestIdentifier(choicesContest.getChoicesContestIdentifier());
                contest.getSelection().add(selection);
                castVote.getElection().getContest().add(contest);
                toConfirmBallot.getChoice().add(selection.getName());
                try {
                    // The next contest's screen is shown by calling this method again with the
                    // same ballot objects, so choices build up contest by contest.
                    displayChoices(election, index + 1, castVote, toConfirmBallot);
                } catch (Throwable e) {
                    handleException(e);
                }
            }

            @Override
            protected void showChoiceInformation(Object choice) {
                try {
                    // The information dialog uses the XSLT chosen for this contest's choice type
                    // above.
                    showInformation(CandidatesTableCellRenderer.getChoiceName(choice), xslt, choice);
                } catch (Throwable e) {
                    handleException(e);
                }
            }
        };
        // The contest name titles the screen, and the contest's presentation sets how many columns
        // the choices take.
        candidatesPanel.setChoices(choicesContest.getChoicesContestIdentifier().getName(), choices,
                choicesContest.getPresentation().getNumColumns(), renderer);
        showScreen(candidatesPanel);
        candidatesPanel.setDefaultFocus();
    }

    /**
     * Shows the ballot to confirm: confirm puts it into the ballot box, modify starts the vote again.
     *
     * @param election the election
     * @param castVote the ballot
     * @param toConfirmBallot the names chosen
     * @throws Exception if the ballot cannot be rendered
     */
    private void displayBallotConfirmation(final Election election, final CastVote castVote,
            ToConfirmBallot toConfirmBallot) throws Exception {
        BallotConfirmationPanel ballotConfirmationPanel = new BallotConfirmationPanel(resourceBundle) {

            private static final long serialVersionUID = 1L;

            @Override
            protected void confirm() {
                // Confirm only hands the built ballot to the subclass, which decides what is shown
                // next.
                insertBallotIntoBallotBox(castVote);
            }

            @Override
            protected void modify() {
                try {
                    // Modify starts the same election again from its first contest with empty
                    // ballot objects.
                    startVote(election);
                } catch (Throwable e) {
                    handleException(e);
                }
            }
        };
        // The confirmation page is rendered from the chosen names in toConfirmBallot, not from the
        // CastVote itself.
        ballotConfirmationPanel.setHtml(transform(ResourceReferenceType.CASTVOTE_XSLT, toConfirmBallot));
        showScreen(ballotConfirmationPanel);
        ballotConfirmationPanel.setDefaultFocus();
    }

    /**
     * Shows an object rendered by its XSLT in an information dialog.
     *
     * @param title the title of the dialog
     * @param xslt the XSLT to apply
     * @param object the object to show
     * @throws Exception if the object cannot be rendered
     */
    private void showInformation(String title, ResourceReferenceType xslt, Object object) throws Exception {
        // A new dialog is built for every request, titled with the choice or election name.
        InformationDialog informationDialog = new InformationDialog(this, resourceBundle);
        informationDialog.setInformationTitle(title);
        informationDialog.setHtml(transform(xslt, object));
        informationDialog.setVisible(true);
    }

    /**
     * Puts a screen at the center of the window, in place of the previous one.
     *
     * @param screen the screen
     */
    private void showScreen(JComponent screen) {
        // The content pane holds one component per border position, so a screen added at the
        // centre takes the place of the previous one.
        getJContentPane().add(screen, BorderLayout.CENTER);
        // updateUI is called after the swap so the new screen is drawn in place of the old one.
        getJContentPane().updateUI();
    }

    /**
     * Creates a read-only HTML pane in the look of the HTML texts.
     *
     * @return the HTML pane
     */
    private HTMLTextPane createHTMLTextPane() {
        HTMLTextPane htmlTextPane = new HTMLTextPane();
        htmlTextPane.setEditable(false);
        // The pane is not focusable, so keyboard focus stays on the controls of the screen.
        htmlTextPane.setFocusable(false);
        htmlTextPane.setDefaultFont(LookAndFeelManager.getDefaultFont(resourceBundle, "HTMLTextPane"));
        return htmlTextPane;
    }

    /**
     * Renders a JAXB object into HTML with an XSLT.
     *
     * @param xslt the XSLT to apply
     * @param object the JAXB object
     * @return the HTML
     * @throws Exception if the object cannot be marshalled or transformed
     */
    private InputStream transform(ResourceReferenceType xslt, Object object) throws Exception {
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        // The transformer is looked up by the enum constant's name, so a missing entry in
        // xsltTable throws NullPointerException. JAXBSource marshals the object straight into the
        // XSLT, so the object must belong to coreJaxbContext.
        xsltTable.get(xslt.name()).transform(new JAXBSource(coreJaxbContext, object), new StreamResult(html));
        // The HTML is buffered in memory and returned as a new stream that reads from its start.
        return new ByteArrayInputStream(html.toByteArray());
    }

    /**
     * Gets the identifier of a candidate, an affiliation or a referendum option.
     *
     * @param choice the choice
     * @return its identifier
     */
    private static String getChoiceId(Object choice) {
        if (choice instanceof CandidateStructure) return ((CandidateStructure) choice).getId();
        if (choice instanceof Affiliation) return ((Affiliation) choice).getId();
        // As in getChoiceName, anything that is neither a candidate nor an affiliation is cast to
        // ReferendumOption, and another type throws ClassCastException.
        return ((ReferendumOption) choice).getId();
    }
}
