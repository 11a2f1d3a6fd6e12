/*
 * Fetches, for one voter and one election event, the status of each ballot by wrapping a
 * VoterBallotsStatusRequest in a SOAP body part, sending it through the CEOSoapClientOperationPool
 * under the VOTER_BALLOTS_STATUS operation and unwrapping the reply. Unlike the other logic
 * classes here it takes no Cache, so every call costs one round trip to the office.
 */
package cin.uvote.voting.client.logic;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusRequest;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusResponse;
import cin.uvote.xmldata.core.Voter;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Asks the election office which ballots of the event the voter has still to vote. The answer is
 * never cached, since it changes with each vote.
 */
public class BallotsStatusLogic {

    /**
     * The client of the election office.
     */
    private CEOSoapClientOperationPool ceoSoapAction;

    /**
     * Creates an instance.
     *
     * @param ceoSoapAction the client of the election office
     */
    public BallotsStatusLogic(CEOSoapClientOperationPool ceoSoapAction) {
        this.ceoSoapAction = ceoSoapAction;
    }

    /**
     * Asks the status of the voter's ballots in the event.
     *
     * @param voter the voter
     * @param eventIdentifier the election event
     * @return one status per ballot of the event
     */
    public List<VoterBallotStatusStructure> getBallotsStatus(Voter voter, EventIdentifierStructure eventIdentifier)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        VoterBallotsStatusRequest request = new VoterBallotsStatusRequest();
        request.setVoter(voter);
        request.setEventIdentifier(eventIdentifier);
        SoapMessagePart part = new SoapMessagePart();
        // The request travels as a body element under this name, and the reply is read back below
        // by its own element name.
        part.addBodyElement("VoterBallotsStatusRequest", request);
        // The returned part replaces the request part. Nothing is caught here, so any exception
        // from the call reaches the caller unchanged.
        part = ceoSoapAction.call(CEOSoapClientOperationPool.VOTER_BALLOTS_STATUS, part);
        return ((VoterBallotsStatusResponse) part.getBodyElements().get("VoterBallotsStatusResponse"))
                .getVoterBallotStatus();
    }
}
