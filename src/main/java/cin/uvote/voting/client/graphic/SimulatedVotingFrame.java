/*
 * A VotingFrame for simulated voting that swaps the real ballot flow for calls on a simulated CEO
 * client. run stores the given pools, logger, JAXB context, XSLT table and expected credentials in
 * inherited fields, builds the logic objects, initializes the frame and then shows the
 * username/password panel. Casting a ballot marks its election as voted on the simulated client,
 * and closing a session resets that client and shows the end panel. The CEO pool passed to run
 * must be a SimulatedCEOSOAPClientOperation, or the casts in these overrides throw
 * ClassCastException.
 */
package cin.uvote.voting.client.graphic;

import cin.uvote.client.communication.SimulatedCEOSOAPClientOperation;
import cin.uvote.voting.client.communication.CBBSoapClientOperationPool;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.voting.client.logic.BallotsStatusLogic;
import cin.uvote.voting.client.logic.Cache;
import cin.uvote.voting.client.logic.ChoicesContestLogic;
import cin.uvote.voting.client.logic.ElectionEventLogic;
import cin.uvote.voting.client.logic.ElectionInformationLogic;
import cin.uvote.voting.client.logic.VoterIdentificationLogic;
import cin.uvote.xmldata.core.CastVote;
import cin.uvote.xmldata.core.Voter;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.Transformer;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

public abstract class SimulatedVotingFrame extends VotingFrame {

    private static final long serialVersionUID = -6294468499794738708L;

    public SimulatedVotingFrame(ResourceBundle resourceBundle, int width, int height) {
        super(resourceBundle, width, height);
    }

    @Override
    public void run(CEOSoapClientOperationPool ceoSoapAction, CBBSoapClientOperationPool cbbSoapAction,
            JAXBContext coreJaxbContext, Logger logger, EventIdentifierStructure eventIdentifier,
            Hashtable<String, Transformer> xsltTable, Cache cache, String expectedUsername, String expectedPassword) {
        this.ceoSoapAction = ceoSoapAction;
        this.cbbSoapAction = cbbSoapAction;
        this.logger = logger;
        this.coreJaxbContext = coreJaxbContext;
        this.xsltTable = xsltTable;
        this.expectedUsername = expectedUsername;
        this.expectedPassword = expectedPassword;

        // Any Throwable raised during setup, Errors included, goes to handleException, so run
        // itself never throws.
        try {
            authenticationLogic = new VoterIdentificationLogic(ceoSoapAction);
            electionEventLogic = new ElectionEventLogic(ceoSoapAction);
            // The event, information and choices logic objects share the one cache passed in;
            // voter identification and ballot status get none.
            electionEventLogic.setCache(cache);
            ballotStatusLogic = new BallotsStatusLogic(ceoSoapAction);
            electionInformationLogic = new ElectionInformationLogic(ceoSoapAction);
            electionInformationLogic.setCache(cache);
            choicesContestLogic = new ChoicesContestLogic(ceoSoapAction);
            choicesContestLogic.setCache(cache);

            // The event identifier is optional; when it is null the event panel is left as it is.
            if (eventIdentifier != null) {
                getElectionEventPanel().setEventIdentifier(eventIdentifier);
            }

            initialize();
            // Set only after initialize returns normally, so a failure there leaves initialized
            // unchanged.
            initialized = true;

            // Authentication starts only once the logic objects and the frame are ready, with the
            // expected username as input.
            performAuthentication(expectedUsername);
        } catch (Throwable e) {
            handleException(e);
        }
    }

    @Override
    protected void closeVotingSession(Voter voter, int mode) {
        ((SimulatedCEOSOAPClientOperation) ceoSoapAction).reset();
        // Resetting the simulated client comes first, so the next session starts from a fresh
        // simulated state.
        getSessionEndPanel().setMode(mode);
        // Clears done left over from any earlier session, so isDone stays false until OK is
        // pressed again.
        getSessionEndPanel().setDone(false);
        getJContentPane().add(getSessionEndPanel(), java.awt.BorderLayout.CENTER);
        getJContentPane().updateUI();
        getSessionEndPanel().setDefaultFocus();
        setWaitingThread();
    }

    @Override
    protected void insertBallotIntoBallotBox(CastVote castVote) {
        ((SimulatedCEOSOAPClientOperation) ceoSoapAction).setElectionVoted(castVote.getElection()
                .getElectionIdentifier().getId());
        getJContentPane().add(getSuccessfulBallotToBallotBoxPanel(), java.awt.BorderLayout.CENTER);
        getJContentPane().updateUI();
        getSuccessfulBallotToBallotBoxPanel().setDefaultFocus();
    }

    @Override
    protected void openVotingSession(Voter voter) {
        // Opening a session goes straight to the ballot list for this voter.
        displayBallotsList(voter, true);
    }

    @Override
    protected void performAuthentication(String username) {
        // Authentication here only displays the username/password panel with the given username.
        displayUsernameAndPasswordPanel(username);
    }
}
