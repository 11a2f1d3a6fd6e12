/*
 * Resolves an election event through a read-through cache. It looks the event up in the Cache by
 * event id, and only on a miss sends an ElectionEventRequest through the ELECTION_EVENT operation.
 * The fetched event is stored in the cache and then returned.
 */
package cin.uvote.voting.client.logic;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.ElectionEventRequest;
import cin.uvote.xmldata.ceo.voting.ElectionEventResponse;
import cin.uvote.xmldata.core.ElectionEvent;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Gets the election event, from the cache or else from the election office.
 */
public class ElectionEventLogic {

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
    public ElectionEventLogic(CEOSoapClientOperationPool ceoSoapAction) {
        this.ceoSoapAction = ceoSoapAction;
    }

    /**
     * Sets the cache that keeps the events fetched.
     *
     * @param cache the cache
     */
    public void setCache(Cache cache) {
        // Must be set before getElectionEvent, because the field starts null and is dereferenced
        // on the first lookup.
        this.cache = cache;
    }

    /**
     * Returns the election event, asking the office only when the cache does not hold it.
     *
     * @param eventIdentifier the identifier of the event
     * @return the event
     */
    public ElectionEvent getElectionEvent(EventIdentifierStructure eventIdentifier)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // A hit skips the network entirely and returns the very object kept earlier, so all
        // callers share one instance per event id.
        ElectionEvent electionEvent = cache.getElectionEvent(eventIdentifier.getId());
        if (electionEvent == null) {
            ElectionEventRequest request = new ElectionEventRequest();
            request.setEventIdentifier(eventIdentifier);
            SoapMessagePart part = new SoapMessagePart();
            part.addBodyElement("ElectionEventRequest", request);
            // An exception from the call skips the put below, leaving no entry, so a retry asks
            // the office again.
            part = ceoSoapAction.call(CEOSoapClientOperationPool.ELECTION_EVENT, part);
            electionEvent = ((ElectionEventResponse) part.getBodyElements().get("ElectionEventResponse"))
                    .getElectionEvent();
            // The key comes from the returned event's own identifier, not from the one requested.
            // If the two differ, later calls with the requested id keep missing.
            cache.putElectionEvent(electionEvent);
        }
        return electionEvent;
    }
}
