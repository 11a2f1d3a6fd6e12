/*
 * Runs the client logic classes against the simulated election office built from the fixture's
 * configuration, JAXB context and channel. CountingOffice counts every request that reaches
 * runConnection, so a test can tell a call answered from a Cache from one sent to the office.
 * setUp builds a fresh office and counter for each test. The first test shares one Cache among
 * three logic objects, while the second gives each object its own. Faults raised by the simulator
 * reach the caller as SoapFaultException, checked through assertFault.
 */
package cin.uvote.client.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import cin.net.exceptions.NetworkException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.uvote.voting.client.logic.Cache;
import cin.uvote.voting.client.logic.ChoicesContestLogic;
import cin.uvote.voting.client.logic.ElectionEventLogic;
import cin.uvote.voting.client.logic.ElectionInformationLogic;
import cin.uvote.voting.client.simulator.RunFixture;
import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.core.ChoiceType;
import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.ElectionEvent;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;
import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

import org.junit.Before;
import org.junit.Test;

public class SimulatedElectionOfficeTest {

    /** The simulated office, counting the requests that reach it. */
    static class CountingOffice extends SimulatedCEOSOAPClientOperation {
        /**
         * Never reset, but setUp creates a new office before each test.
         */
        int requests;

        CountingOffice(JAXBContext context, SimulatorConfiguration configuration) {
            super(context, configuration);
        }

        @Override
        protected SoapMessagePart runConnection(String soapAction, SoapMessagePart request)
                throws IOException, JAXBException, SoapFaultException, NetworkException {
            // Counted before delegating, so a request that ends in a fault is counted too.
            requests++;
            return super.runConnection(soapAction, request);
        }
    }

    private SimulatorConfiguration configuration;
    private CountingOffice office;
    private EventIdentifierStructure event;

    @Before
    public void setUp() throws Exception {
        configuration = RunFixture.getSimulatorConfiguration();
        office = new CountingOffice(RunFixture.getJAXBContext(), configuration);
        // The channel must be set before its event identifier is read on the next line.
        office.setChannel(RunFixture.getChannel());
        event = office.getChannel().getEventIdentifier();
    }

    @Test
    public void eventElectionAndChoicesAreAskedOnceThenTakenFromTheCache() throws Exception {
        // One cache shared by all three logic objects.
        Cache cache = new Cache();
        ElectionEventLogic eventLogic = new ElectionEventLogic(office);
        eventLogic.setCache(cache);
        ElectionInformationLogic electionLogic = new ElectionInformationLogic(office);
        electionLogic.setCache(cache);
        ChoicesContestLogic choicesLogic = new ChoicesContestLogic(office);
        choicesLogic.setCache(cache);
        // The first configured election is the referendum, as the ChoiceType check below confirms.
        ElectionIdentifierStructure referendum = configuration.getElection().get(0).getElectionIdentifier();

        ElectionEvent electionEvent = eventLogic.getElectionEvent(event);
        assertEquals(2, electionEvent.getVotingPresentationNumColumns());
        assertEquals(false, electionEvent.isAbstentionDisabled());
        Election election = electionLogic.getElection(referendum);
        assertEquals(ChoiceType.REFERENDUM_OPTIONS, election.getElectionVotingContest().getChoiceType());
        ChoicesContest contest = choicesLogic.getChoicesContest(referendum,
                election.getElectionVotingContest().getChoicesContestIdentifier().get(0));
        assertEquals("Sì", contest.getReferendumOption().get(0).getName());
        assertEquals("No", contest.getReferendumOption().get(1).getName());
        // Three requests: one each for the event, the election and the choices contest.
        assertEquals(3, office.requests);

        // assertSame demands the very object returned before, and the count is still 3 afterwards,
        // so these calls were answered by the cache.
        assertSame(electionEvent, eventLogic.getElectionEvent(event));
        assertSame(election, electionLogic.getElection(referendum));
        // The contest's own identifier is the key here, and it must hit the same cache entry as
        // the identifier taken from the election.
        assertSame(contest, choicesLogic.getChoicesContest(referendum, contest.getChoicesContestIdentifier()));
        assertEquals(3, office.requests);
    }

    @Test
    public void candidatesComeWithTheirAffiliationAndUnknownElectionsAreRefused() throws Exception {
        ElectionInformationLogic electionLogic = new ElectionInformationLogic(office);
        electionLogic.setCache(new Cache());
        ChoicesContestLogic choicesLogic = new ChoicesContestLogic(office);
        choicesLogic.setCache(new Cache());
        // The second configured election, whose contest lists candidates.
        ElectionIdentifierStructure council = configuration.getElection().get(1).getElectionIdentifier();
        ChoicesContest contest = choicesLogic.getChoicesContest(council,
                electionLogic.getElection(council).getElectionVotingContest().getChoicesContestIdentifier().get(0));
        assertEquals("Luca Verdi", contest.getCandidate().get(1).getCandidateName());
        assertEquals("Lista Futuro Comune", contest.getCandidate().get(1).getAffiliationName());

        // Built by unmarshalling a one-element XML document, giving an identifier with Id NESSUNA,
        // which the configuration does not hold.
        ElectionIdentifierStructure unknown = RunFixture.getJAXBContext().createUnmarshaller().unmarshal(
                new StreamSource(new StringReader("<ElectionIdentifier Id=\"NESSUNA\"/>")),
                ElectionIdentifierStructure.class).getValue();
        // The simulator's fault message is compared exactly.
        assertFault("Elezione sconosciuta: NESSUNA", () -> electionLogic.getElection(unknown));
    }

    /**
     * Like Runnable, but it may throw checked exceptions.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * Fails if the call returns normally; any other exception propagates and fails the test.
     */
    private static void assertFault(String message, Call call) throws Exception {
        try {
            call.run();
            fail("SoapFaultException expected");
        } catch (SoapFaultException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
