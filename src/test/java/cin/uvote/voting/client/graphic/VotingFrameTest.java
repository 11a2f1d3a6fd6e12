/*
 * Drives whole voter sessions through the voting window that Run.main opens, against the simulated
 * election office of the shipped configuration. A SecurityManager installed for the class allows
 * everything except System.exit, which it records in exitStatus and turns into a
 * SecurityException, so an exit can be checked without stopping the JVM. Every read or change of
 * Swing state goes through onEdt, which runs a Callable on the event dispatch thread and waits for
 * it. await and awaitWindow poll that way every 50 ms, and click posts doClick for later, so a
 * handler that opens a modal dialog does not block the test thread. setUp starts the program and
 * waits for the login screen; tearDown disposes the window and fails the test if an exit was
 * trapped.
 */
package cin.uvote.voting.client.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cin.swing.ErrorDialog;
import cin.swing.HTMLTextPane;
import cin.utility.DefaultResourceBundle;
import cin.uvote.voting.client.simulator.Run;
import cin.uvote.xmldata.core.BallotStatusType;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A voter's session through the voting window of the program started by {@link Run#main}, with the
 * simulated election office of the shipped configuration; System.exit is trapped and recorded.
 */
@SuppressWarnings("removal")
public class VotingFrameTest {

    /**
     * Button texts and expected screen texts are looked up here, so the assertions use the same
     * texts as the window.
     */
    private static ResourceBundle bundle = DefaultResourceBundle.getDefaultResourceBundle();
    private static Locale locale;
    private static SecurityManager securityManager;
    /** The status of the System.exit call that the trap stopped, null while there was none. */
    private static volatile Integer exitStatus;

    private SimulatedVotingFrame frame;

    @BeforeClass
    public static void trapExit() {
        locale = Locale.getDefault();
        securityManager = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty body allows every other permission, so only exit is stopped.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                // The exception aborts the exit call inside the program, and the recorded status
                // is left for the test to check.
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
    }

    @AfterClass
    public static void tearDownClass() {
        System.setSecurityManager(securityManager);
        Locale.setDefault(locale);
    }

    @Before
    public void setUp() throws Exception {
        exitStatus = null;
        // Each test starts a new window; frames of earlier tests are disposed in tearDown and no
        // longer showing, so the search below finds the new one.
        Run.main(new String[0]);
        frame = onEdt(() -> {
            for (Frame f : Frame.getFrames())
                if (f instanceof SimulatedVotingFrame && f.isShowing()) return (SimulatedVotingFrame) f;
            throw new AssertionError("no voting window");
        });
        // The login screen may appear only after main returns, so it is waited for.
        await(() -> center() instanceof UsernameAndPasswordPanel);
    }

    @After
    public void tearDown() throws Exception {
        onEdt(() -> {
            frame.dispose();
            return null;
        });
        // Any exit trapped during the test fails it here; closingTheWindowEndsTheProgram clears
        // its expected exit first.
        assertNull("System.exit", exitStatus);
    }

    @Test(timeout = 20000)
    public void startShowsTheEventAndTheLoginInACentredWindow() throws Exception {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals(new Dimension(1024, 700), frame.getSize());
        // Centred horizontally: on a screen 1920 pixels wide, x is (1920 - 1024) / 2 = 448.
        assertEquals((screen.width - 1024) / 2, frame.getX());
        assertEquals("uVoteVotingClientSimulator 2.4", frame.getTitle());
        assertTrue(onEdt(() -> text(frame.getJContentPane().getComponentWithConstraint(BorderLayout.NORTH)))
                .contains("Consultazione di prova 2024"));
        assertTrue(frame.getElectionEventPanel().isShowing());
        // What Run shows on a display below 1024x768 before exiting.
        assertTrue(bundle.getString("Error.WrongDisplayResolution").contains("1024x768"));
    }

    @Test(timeout = 20000)
    public void loginOpensTheBallotListAndRefusedLoginsComeBackToIt() throws Exception {
        // Each row holds a username, a password and the expected error text; the second row leaves
        // the username empty.
        for (String[] refused : new String[][] {{"mario.rossi", "sbagliata", "Nome utente o password non validi"},
                {"", "password1", "Inserire nome utente e password"}}) {
            login(refused[0], refused[1]);
            // The root counts as the first ErrorDialog found, so the text of the whole dialog is
            // returned.
            assertTrue(closeWindow(ErrorDialog.class, ErrorDialog.class).contains(refused[2]));
            await(() -> center() instanceof UsernameAndPasswordPanel);
            // After a refusal the login comes back with an empty username field.
            assertEquals("", onEdt(() -> first(center(), JTextField.class).getText()));
        }

        login("mario.rossi", "password1");
        assertTrue(onEdt(() -> text(center())).contains("Mario Rossi"));
        List<VoterBallotStatusStructure> ballots = ballots();
        assertEquals(3, ballots.size());
        for (VoterBallotStatusStructure ballot : ballots)
            assertEquals(BallotStatusType.TO_VOTE, ballot.getStatus());
        String cell = onEdt(() -> {
            JTable table = first(center(), JTable.class);
            // prepareRenderer gives the component as painted for cell 0,0, whose text holds the
            // election name and the status text.
            return text(table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0));
        });
        assertTrue(cell.contains(ballots.get(0).getElectionIdentifier().getElectionName()));
        assertTrue(cell.contains(bundle.getString("BallotSelectionPanel.TableItem.Status.TO_VOTE.Text")));
    }

    @Test(timeout = 20000)
    public void ballotInformationShowsTheElection() throws Exception {
        login("mario.rossi", "password1");
        selectBallot("COM1");
        click("BallotSelectionPanel.BallotInfoButton.Text");
        assertTrue(closeWindow(InformationDialog.class, HTMLTextPane.class)
                .contains("Scegliere un candidato, poi premere Conferma."));
        // After the information dialog closes, the ballot list is still shown.
        assertTrue(onEdt(() -> first(center(), BallotSelectionPanel.class) != null));
    }

    @Test(timeout = 30000)
    public void referendumBallotIsVotedOnce() throws Exception {
        login("mario.rossi", "password1");
        vote("REF1", ReferendumOptionsTableCellRenderer.class, "S\u00ec", "S\u00ec");
        assertEquals(BallotStatusType.VOTED, selectBallot("REF1").getStatus());
        // The select button stays disabled while a voted ballot is selected.
        assertFalse(onEdt(() -> button("BallotSelectionPanel.SelectBallotButton.Text").isEnabled()));
    }

    @Test(timeout = 30000)
    public void candidateAndAffiliationBallotsAreVoted() throws Exception {
        login("laura.ferrari", "password2");
        // For a candidate, the information dialog shows the affiliation after "Lista: ".
        vote("COM1", CandidatesTableCellRenderer.class, "Giulia Bianchi", "Lista: Lista Civica Insieme");
        // On this ballot the first choice is a list, and its information is the list name alone.
        vote("REG1", CandidatesTableCellRenderer.class, "Lista Civica Insieme", "Lista Civica Insieme");
        assertEquals(BallotStatusType.VOTED, selectBallot("COM1").getStatus());
        assertEquals(BallotStatusType.VOTED, selectBallot("REG1").getStatus());
    }

    @Test(timeout = 40000)
    public void endingEarlyListsTheBallotsLeftAndTheNextVoterStartsAnew() throws Exception {
        login("mario.rossi", "password1");
        vote("REF1", ReferendumOptionsTableCellRenderer.class, "S\u00ec", "S\u00ec");
        // Ending early with ballots left asks for confirmation and lists only the ballots still to
        // vote, so the voted referendum is absent.
        click("BallotSelectionPanel.EndSessionButton.Text");
        String left = onEdt(() -> text(center()));
        assertTrue(center() instanceof SessionClosureConfirmationPanel);
        assertTrue(left.contains("Elezione del Consiglio comunale") && left.contains("Elezione del Consiglio regionale"));
        assertFalse(left.contains("Referendum"));
        // No returns to the ballot list without ending the session.
        click("SessionClosureConfirmationPanel.NoButton.Text");
        assertTrue(onEdt(() -> first(center(), BallotSelectionPanel.class) != null));

        click("BallotSelectionPanel.EndSessionButton.Text");
        click("SessionClosureConfirmationPanel.YesButton.Text");
        assertTrue(onEdt(() -> text(center())).contains(bundle.getString("SessionEndPanel.InfoLabel.VotingEnd.Text")));
        click("SessionEndPanel.OkButton.Text");
        await(() -> center() instanceof UsernameAndPasswordPanel);

        // Logging in again as the same voter shows every ballot TO_VOTE, including the referendum
        // voted earlier in this test.
        login("mario.rossi", "password1");
        for (VoterBallotStatusStructure ballot : ballots())
            assertEquals(BallotStatusType.TO_VOTE, ballot.getStatus());
        click("BallotSelectionPanel.EndSessionButton.Text");
        click("SessionClosureConfirmationPanel.YesButton.Text");
        // No OK is pressed this time: the end screen shows, then gives way to the login on its own
        // after more than 4000 ms.
        long end = System.currentTimeMillis();
        assertTrue(onEdt(() -> center() instanceof SessionEndPanel));
        await(() -> center() instanceof UsernameAndPasswordPanel);
        assertTrue(System.currentTimeMillis() - end > 4000);
    }

    @Test(timeout = 40000)
    public void votingTheLastBallotEndsTheSession() throws Exception {
        login("giuseppe.russo", "password3");
        vote("REF1", ReferendumOptionsTableCellRenderer.class, "S\u00ec", "S\u00ec");
        vote("COM1", CandidatesTableCellRenderer.class, "Giulia Bianchi", "Lista: Lista Civica Insieme");
        vote("REG1", CandidatesTableCellRenderer.class, "Lista Civica Insieme", "Lista Civica Insieme");
        // Voting the last ballot leads straight to the end screen without pressing End session.
        assertTrue(onEdt(() -> center() instanceof SessionEndPanel));
        assertTrue(onEdt(() -> text(center())).contains(bundle.getString("SessionEndPanel.InfoLabel.JustVoted.Text")));
        click("SessionEndPanel.OkButton.Text");
        await(() -> center() instanceof UsernameAndPasswordPanel);
    }

    @Test(timeout = 20000)
    public void aSingleBallotIsSelectedAtOnce() throws Exception {
        assertTrue(onEdt(() -> {
            // The overridden methods have empty bodies, so the panel works alone without a frame
            // or an office.
            BallotSelectionPanel panel = new BallotSelectionPanel(bundle, true) {
                private static final long serialVersionUID = 1L;
                @Override protected void closeVotingSession() { }
                @Override protected void handleException(Throwable e) { }
                @Override protected void setElectionDescription(ElectionIdentifierStructure id) { }
                @Override protected void voteForElection(ElectionIdentifierStructure id) { }
            };
            VoterBallotStatusStructure ballot = new VoterBallotStatusStructure();
            ballot.setElectionIdentifier(new ElectionIdentifierStructure());
            ballot.setStatus(BallotStatusType.TO_VOTE);
            panel.setAvailableHeight(400);
            // With a single ballot, the only cell must come up selected without any click.
            panel.setBallotStatusList(Collections.singletonList(ballot), 2);
            return first(panel, JTable.class).isCellSelected(0, 0);
        }));
    }

    @Test(timeout = 20000)
    public void closingTheWindowEndsTheProgram() throws Exception {
        try {
            onEdt(() -> {
                // Dispatched on the event dispatch thread; the SecurityException of the trapped
                // exit comes back from onEdt as an ExecutionException, which is ignored.
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                return null;
            });
        } catch (ExecutionException trapped) {
        }
        assertEquals(Integer.valueOf(0), exitStatus);
        // Cleared so that tearDown does not count the expected exit as a failure.
        exitStatus = null;
    }

    /** Votes the first choice of a ballot, looking at its information and at the confirmation. */
    private void vote(String electionId, Class<?> renderer, String firstChoice, String information) throws Exception {
        // The ballot cell must be selected before the select button is clicked.
        selectBallot(electionId);
        click("BallotSelectionPanel.SelectBallotButton.Text");
        assertTrue(onEdt(() -> {
            JTable table = first(center(), JTable.class);
            // Selects the row of the first choice, which the information and next buttons act on.
            table.changeSelection(0, 0, false, false);
            return center() instanceof CandidatesPanel && renderer.isInstance(table.getCellRenderer(0, 0))
                    && text(table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).contains(firstChoice);
        }));
        click("CandidatesPanel.InfoButton.Text");
        assertTrue(closeWindow(InformationDialog.class, HTMLTextPane.class).contains(information));
        click("CandidatesPanel.NextButton.Text");
        assertTrue(onEdt(() -> center() instanceof BallotConfirmationPanel && text(center()).contains(firstChoice)));
        click("BallotConfirmationPanel.ConfirmButton.Text");
        assertTrue(onEdt(() -> center() instanceof SuccessfulBallotToBallotBoxPanel));
        // OK returns to the ballot list, which later calls of vote and selectBallot expect.
        click("SuccessfulBallotToBallotBoxPanel.OkButton.Text");
    }

    /** Types the credentials into the login and presses its OK button. */
    private void login(String username, String password) throws Exception {
        onEdt(() -> {
            // Relies on the username field coming before the password field in tree order, because
            // a JPasswordField is also a JTextField.
            first(center(), JTextField.class).setText(username);
            first(center(), JPasswordField.class).setText(password);
            return null;
        });
        click("UsernameAndPasswordPanel.OkButton.Text");
    }

    /** The ballots of the list shown, in table order. */
    private List<VoterBallotStatusStructure> ballots() throws Exception {
        return onEdt(() -> {
            JTable table = first(center(), JTable.class);
            List<VoterBallotStatusStructure> ballots = new ArrayList<VoterBallotStatusStructure>();
            // Every cell is scanned and empty cells, which hold null, are skipped, so a grid with
            // more cells than ballots still works.
            for (int row = 0; row < table.getRowCount(); row++)
                for (int col = 0; col < table.getColumnCount(); col++)
                    if (table.getValueAt(row, col) != null)
                        ballots.add((VoterBallotStatusStructure) table.getValueAt(row, col));
            return ballots;
        });
    }

    /** Selects the cell of a ballot in the list shown and returns the ballot. */
    private VoterBallotStatusStructure selectBallot(String electionId) throws Exception {
        return onEdt(() -> {
            JTable table = first(center(), JTable.class);
            for (int row = 0; row < table.getRowCount(); row++)
                for (int col = 0; col < table.getColumnCount(); col++) {
                    VoterBallotStatusStructure ballot = (VoterBallotStatusStructure) table.getValueAt(row, col);
                    // Matched by the election Id, e.g. "COM1".
                    if (ballot != null && ballot.getElectionIdentifier().getId().equals(electionId)) {
                        table.changeSelection(row, col, false, false);
                        return ballot;
                    }
                }
            throw new AssertionError("no ballot " + electionId);
        });
    }

    /** Clicks the enabled button that shows the text of a bundle key. */
    private void click(String key) throws Exception {
        JButton button = onEdt(() -> button(key));
        // Fails with the key as the message when the button is disabled, before any click is
        // queued.
        assertTrue(key, button.isEnabled());
        // invokeLater queues the click and returns at once, so a modal dialog opened by the
        // handler cannot block the test thread; a later onEdt task is queued behind the click and
        // sees its result.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Waits for a window of the given class to show, closes it and returns the text of its first part of a class. */
    private static String closeWindow(Class<? extends Window> type, Class<? extends Component> part) throws Exception {
        // Polled from the test thread, because the modal dialog keeps the click handler waiting
        // until the dialog is disposed.
        Window dialog = awaitWindow(type);
        return onEdt(() -> {
            String text = text(first(dialog, part));
            // Disposing closes the modal dialog, letting the click handler that opened it return.
            dialog.dispose();
            return text;
        });
    }

    /** Waits for a window of the given class to show. */
    private static Window awaitWindow(Class<? extends Window> type) throws Exception {
        // Loops until the window shows; only the test timeout ends a wait for a window that never
        // comes.
        while (true) {
            Window window = onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing()) return w;
                return null;
            });
            if (window != null) return window;
            Thread.sleep(50);
        }
    }

    /** The screen at the center of the window. */
    private Component center() {
        // Each screen is placed at the CENTER of the content pane's BorderLayout, so this returns
        // the screen currently shown.
        return frame.getJContentPane().getComponentWithConstraint(BorderLayout.CENTER);
    }

    /** The showing button of the center screen with the text of a bundle key. */
    private JButton button(String key) {
        for (JButton b : all(center(), JButton.class))
            if (b.isShowing() && b.getText().equals(bundle.getString(key))) return b;
        throw new AssertionError("no button " + key);
    }

    /** The texts of the labels and text components under a component. */
    private static String text(Component root) throws Exception {
        StringBuilder text = new StringBuilder();
        for (JLabel label : all(root, JLabel.class))
            text.append(label.getText()).append('\n');
        for (JTextComponent pane : all(root, JTextComponent.class))
            text.append(pane.getDocument().getText(0, pane.getDocument().getLength())).append('\n');
        return text.toString();
    }

    /** The first component of a type under a component. */
    private static <T> T first(Component root, Class<T> type) {
        List<T> found = all(root, type);
        // Returns null instead of throwing when nothing matches, so callers can test for presence.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The components of a type under a component, the component included. */
    private static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // The root itself is included, so first(dialog, ErrorDialog.class) returns the dialog.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof Container)
            for (Component child : ((Container) root).getComponents())
                found.addAll(all(child, type));
        return found;
    }

    /** Waits until the condition, checked on the event dispatch thread, holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Each check runs on the event dispatch thread, with a 50 ms sleep on the test thread
        // between checks.
        while (!onEdt(condition))
            Thread.sleep(50);
    }

    /** Runs a task on the event dispatch thread and returns its result. */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<T>(task);
        // invokeAndWait waits for the task to finish; it is called only from the test thread,
        // since it cannot be called on the event dispatch thread.
        SwingUtilities.invokeAndWait(future);
        // FutureTask keeps what the task threw, and get rethrows it wrapped in an
        // ExecutionException.
        return future.get();
    }

}
