/*
 * Resolves a choices contest through a read-through cache. It first looks the contest up in the
 * Cache by contest identifier. Only on a miss does it send a ChoicesContestRequest naming both the
 * election and the contest through the CHOICES_CONTEST operation, and it stores the answer before
 * returning it.
 */
package cin.uvote.voting.client.logic;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.communication.CEOSoapClientOperationPool;
import cin.uvote.xmldata.ceo.voting.ChoicesContestRequest;
import cin.uvote.xmldata.ceo.voting.ChoicesContestResponse;
import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.ChoicesContestIdentifier;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * Gets a choices contest of an election, from the cache or else from the election office.
 */
public class ChoicesContestLogic {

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
    public ChoicesContestLogic(CEOSoapClientOperationPool ceoSoapAction) {
        this.ceoSoapAction = ceoSoapAction;
    }

    /**
     * Sets the cache that keeps the contests fetched.
     *
     * @param cache the cache
     */
    public void setCache(Cache cache) {
        // Must be called before getChoicesContest, because the field starts null and the lookup
        // dereferences it on its first line.
        this.cache = cache;
    }

    /**
     * Returns the choices contest, asking the office only when the cache does not hold it.
     *
     * @param electionIdentifier the election the contest belongs to
     * @param choicesContestIdentifier the identifier of the contest
     * @return the contest with its candidates, affiliations or referendum options
     */
    public ChoicesContest getChoicesContest(ElectionIdentifierStructure electionIdentifier,
            ChoicesContestIdentifier choicesContestIdentifier)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // The election identifier plays no part in a hit. For example, a contest kept under id
        // "C1" is returned to any election that asks for "C1", without a request.
        ChoicesContest choicesContest = cache.getChoicesContest(choicesContestIdentifier.getId());
        if (choicesContest == null) {
            ChoicesContestRequest request = new ChoicesContestRequest();
            request.setElectionIdentifier(electionIdentifier);
            request.setChoicesContestIdentifier(choicesContestIdentifier);
            SoapMessagePart part = new SoapMessagePart();
            part.addBodyElement("ChoicesContestRequest", request);
            // A failing call throws before the put below, so the cache is left untouched and the
            // next call tries the office again.
            part = ceoSoapAction.call(CEOSoapClientOperationPool.CHOICES_CONTEST, part);
            choicesContest = ((ChoicesContestResponse) part.getBodyElements().get("ChoicesContestResponse"))
                    .getChoicesContest();
            // The entry is keyed by the id inside the returned contest. If the office answers with
            // an id other than the one asked for, a later call for the asked id misses again and
            // repeats the request.
            cache.putChoicesContest(choicesContest);
        }
        return choicesContest;
    }
}
