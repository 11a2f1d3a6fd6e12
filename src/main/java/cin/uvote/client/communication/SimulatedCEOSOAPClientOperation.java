/*
 * Stands in for the central election office: it overrides runConnection so that no url is
 * contacted, and builds each answer from a SimulatorConfiguration according to the SOAP action.
 * Request and answer still pass through a write-and-read cycle of the inherited SOAP message
 * processor, so serialization problems surface just as they would with a live office. The only
 * session state is the set of elections marked through setElectionVoted, which shapes the ballot
 * status answer until reset clears it. setChannel stamps the configured event identifier onto the
 * channel it keeps.
 */
package cin.uvote.client.communication;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.ChoicesContestRequest;
import cin.uvote.xmldata.ceo.voting.ChoicesContestResponse;
import cin.uvote.xmldata.ceo.voting.ElectionEventResponse;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationRequest;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationResponse;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusResponse;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationRequest;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationResponse;
import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.core.AuthenticationTokenStructure;
import cin.uvote.xmldata.core.BallotStatusType;
import cin.uvote.xmldata.core.Channel;
import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.soap.SOAPException;

/**
 * Election office client that answers every request from a {@link SimulatorConfiguration} in place
 * of the network. Requests and answers still pass through the SOAP message processor, so they are
 * marshalled and unmarshalled as with a real office.
 */
public class SimulatedCEOSOAPClientOperation extends CEOSoapClientOperationPool {

    /**
     * Error code of the faults the simulated office answers with.
     */
    private static final int REQUEST_REFUSED = 400;

    /**
     * The event, elections, contests and voters the answers come from.
     */
    private SimulatorConfiguration configuration;
    /**
     * The channel the voting client uses.
     */
    private Channel channel;
    /**
     * The identifiers of the elections voted in the current session.
     */
    private Set<String> votedElections = new HashSet<String>();

    /**
     * Creates an instance.
     *
     * @param jaxbContext the JAXB context of the voting messages
     * @param configuration what the simulated office answers from
     */
    public SimulatedCEOSOAPClientOperation(JAXBContext jaxbContext, SimulatorConfiguration configuration) {
        // Only the JAXB context goes to the superclass; the soapMessageProcessor that transmit
        // uses is inherited.
        super(jaxbContext);
        // The configuration is kept by reference, so later changes to it show in the answers that
        // follow.
        this.configuration = configuration;
    }

    /**
     * Returns the channel.
     *
     * @return the channel
     */
    public Channel getChannel() {
        return channel;
    }

    /**
     * Sets the channel; its event becomes the configured election event.
     *
     * @param channel the channel
     */
    public void setChannel(Channel channel) {
        // The channel passed in is changed in place before it is stored; a null channel, or a
        // configuration without an election event, fails here with NullPointerException.
        channel.setEventIdentifier(configuration.getElectionEvent().getEventIdentifier());
        this.channel = channel;
    }

    /**
     * Forgets the ballots voted in the ending session.
     */
    public void reset() {
        // Only the voted set is cleared; channel and configuration stay, so afterwards every
        // election reports TO_VOTE again.
        votedElections.clear();
    }

    /**
     * Makes the ballot of an election report voted until {@link #reset()}.
     *
     * @param electionId the identifier of the election
     */
    public void setElectionVoted(String electionId) {
        // Ids are kept in a set, so marking an election twice has no extra effect; an id counts
        // only if it equals a configured election's identifier id.
        votedElections.add(electionId);
    }

    /**
     * Answers the request from the configuration instead of connecting to a url.
     */
    @Override
    protected SoapMessagePart runConnection(String soapAction, SoapMessagePart request)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // The request makes a round trip through transmit, the answer is built from the copy read
        // back, and the answer then makes the same round trip, so the caller receives a reply that
        // went through the processor like a network reply.
        try {
            SoapMessagePart received = transmit(request);
            SoapMessagePart answer = new SoapMessagePart();
            // A SoapFaultException thrown by answer is not caught below and reaches the caller
            // unchanged.
            Object response = answer(soapAction, received.getBodyElements());
            // The response is keyed by its simple class name, e.g. ElectionEventResponse, the same
            // naming the request lookups in answer rely on.
            answer.addBodyElement(response.getClass().getSimpleName(), response);
            return transmit(answer);
        } catch (SOAPException e) {
            // A SOAPException from either round trip becomes a SoapFaultException with the
            // malformed message code, and the SOAPException is kept as its cause.
            SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Writes a message part as a SOAP message and reads it back, as the network would carry it.
     *
     * @param part the message part
     * @return the message part read back
     */
    private SoapMessagePart transmit(SoapMessagePart part)
            throws SOAPException, SoapFaultException, JAXBException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole message is buffered in memory before it is parsed again.
        soapMessageProcessor.getSOAPMessage(part).writeTo(out);
        return soapMessageProcessor.getSOAPMessageObject(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Builds the response of the election office to a request.
     *
     * @param soapAction the SOAP action of the request
     * @param body the body elements of the request
     * @return the response
     * @throws SoapFaultException if the office refuses the request
     */
    private Object answer(String soapAction, Hashtable<String, Object> body) throws SoapFaultException {
        // Actions are matched against the CEOSoapClientOperationPool constants; a switch on a null
        // action throws NullPointerException.
        switch (soapAction) {
            case VOTER_IDENTIFICATION: {
                // The request is found by its element name; if the body lacks it, the cast yields
                // null and the call stops with NullPointerException rather than a fault.
                AuthenticationTokenStructure token = ((VoterIdentificationRequest) body.get("VoterIdentificationRequest"))
                        .getAuthenticationToken();
                // Blank credentials are refused before any account is compared; e.g. a username of
                // spaces trims to empty.
                if (isEmpty(token.getUsername()) || isEmpty(token.getPassword())) {
                    throw new SoapFaultException(REQUEST_REFUSED, "Inserire nome utente e password", null);
                }
                // Accounts are scanned in configuration order, and the first whose username and
                // password both match exactly, case included, answers.
                for (SimulatorConfiguration.VoterAccount account : configuration.getVoterAccount()) {
                    if (account.getAuthenticationToken().getUsername().equals(token.getUsername())
                            && account.getAuthenticationToken().getPassword().equals(token.getPassword())) {
                        VoterIdentificationResponse response = new VoterIdentificationResponse();
                        response.setVoter(account.getVoter());
                        return response;
                    }
                }
                // An unknown user and a wrong password get the same fault text.
                throw new SoapFaultException(REQUEST_REFUSED, "Nome utente o password non validi", null);
            }
            case VOTER_BALLOTS_STATUS: {
                // One status per configured election, in configuration order, and the voter is not
                // taken into account; e.g. elections A and B after setElectionVoted("A") report A
                // VOTED and B TO_VOTE.
                VoterBallotsStatusResponse response = new VoterBallotsStatusResponse();
                for (Election election : configuration.getElection()) {
                    VoterBallotStatusStructure status = new VoterBallotStatusStructure();
                    status.setElectionIdentifier(election.getElectionIdentifier());
                    status.setStatus(votedElections.contains(election.getElectionIdentifier().getId())
                            ? BallotStatusType.VOTED : BallotStatusType.TO_VOTE);
                    response.getVoterBallotStatus().add(status);
                }
                return response;
            }
            case ELECTION_EVENT: {
                ElectionEventResponse response = new ElectionEventResponse();
                // The configured event object itself goes into the response, and the caller
                // receives whatever transmit reads back from it.
                response.setElectionEvent(configuration.getElectionEvent());
                return response;
            }
            case ELECTION_VOTING_INFORMATION: {
                ElectionVotingInformationResponse response = new ElectionVotingInformationResponse();
                // An unknown election id ends in the fault raised by findElection.
                response.setElection(findElection(((ElectionVotingInformationRequest) body
                        .get("ElectionVotingInformationRequest")).getElectionIdentifier().getId()));
                return response;
            }
            case CHOICES_CONTEST: {
                String contestId = ((ChoicesContestRequest) body.get("ChoicesContestRequest"))
                        .getChoicesContestIdentifier().getId();
                // Contests are searched across the whole configuration, not within one election;
                // the first with an equal id answers.
                for (ChoicesContest contest : configuration.getChoicesContest()) {
                    if (contest.getChoicesContestIdentifier().getId().equals(contestId)) {
                        ChoicesContestResponse response = new ChoicesContestResponse();
                        response.setChoicesContest(contest);
                        return response;
                    }
                }
                // The fault text ends with the unknown id, so the missing contest can be seen in
                // the message.
                throw new SoapFaultException(REQUEST_REFUSED, "Scelte della scheda sconosciute: " + contestId, null);
            }
            default:
                // Any action without a case above is refused with the same error code, and the
                // fault text names that action.
                throw new SoapFaultException(REQUEST_REFUSED, "Richiesta sconosciuta: " + soapAction, null);
        }
    }

    /**
     * Finds a configured election.
     *
     * @param electionId the identifier of the election
     * @return the election
     * @throws SoapFaultException if no election has that identifier
     */
    private Election findElection(String electionId) throws SoapFaultException {
        // Linear scan in configuration order; the first election with an equal id is returned.
        for (Election election : configuration.getElection()) {
            if (election.getElectionIdentifier().getId().equals(electionId)) {
                return election;
            }
        }
        throw new SoapFaultException(REQUEST_REFUSED, "Elezione sconosciuta: " + electionId, null);
    }

    /**
     * Tells whether a credential is missing.
     *
     * @param value the credential
     * @return <code>true</code> if it is null or blank
     */
    private static boolean isEmpty(String value) {
        // trim strips leading and trailing characters up to the space character, so a value made
        // only of spaces or tabs counts as empty.
        return value == null || value.trim().isEmpty();
    }
}
