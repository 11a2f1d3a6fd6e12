/*
 * Resolves an election through a read-through cache. It looks the election up in the Cache by
 * election id, and on a miss sends an ElectionVotingInformationRequest through the
 * ELECTION_VOTING_INFORMATION operation. The election taken from the reply is stored and then
 * returned.
 */
package cin.uvote.voting.client.logic;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationRequest;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationResponse;
import cin.uvote.xmldata.core.Election;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * Gets an election, from the cache or else from the election office.
 */
public class ElectionInformationLogic {

    /**
     * The client of the election office.
     */
    private CEOSoapClientOperationPool ceoSoapAction;
    /**
     * What was already fetched.
     */
    private Cache cache;

    /**
     * Creates an instance.
     *
     * @param ceoSoapAction the client of the election office
     */
    public ElectionInformationLogic(CEOSoapClientOperationPool ceoSoapAction) {
        this.ceoSoapAction = ceoSoapAction;
    }

    /**
     * Sets the cache that keeps the elections fetched.
     *
     * @param cache the cache
     */
    public void setCache(Cache cache) {
        // Must be set before getElection, because the field starts null and the lookup
        // dereferences it.
        this.cache = cache;
    }

    /**
     * Returns the election, asking the office only when the cache does not hold it.
     *
     * @param electionIdentifier the identifier of the election
     * @return the election
     */
    public Election getElection(ElectionIdentifierStructure electionIdentifier)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // A hit returns the kept object itself without contacting the office, so repeated calls
        // for one id yield the same instance.
        Election election = cache.getElection(electionIdentifier.getId());
        if (election == null) {
            ElectionVotingInformationRequest request = new ElectionVotingInformationRequest();
            request.setElectionIdentifier(electionIdentifier);
            SoapMessagePart part = new SoapMessagePart();
            part.addBodyElement("ElectionVotingInformationRequest", request);
            // Nothing is caught, so a fault or network failure propagates before anything is
            // cached, and the next call retries.
            part = ceoSoapAction.call(CEOSoapClientOperationPool.ELECTION_VOTING_INFORMATION, part);
            election = ((ElectionVotingInformationResponse) part.getBodyElements()
                    .get("ElectionVotingInformationResponse")).getElection();
            // The election is keyed by the identifier it carries. A reply whose id differs from
            // the requested one is stored under its own id, and the requested id keeps missing.
            cache.putElection(election);
        }
        return election;
    }
}
