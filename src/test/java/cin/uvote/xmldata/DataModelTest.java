/*
 * Checks that objects read from the simulator configuration, and a cast vote built by hand,
 * survive marshalling and unmarshalling with the JAXB context that Run uses. roundTrip compares
 * the XML of the original and of the copy, so any field the mapping drops or alters makes the two
 * strings differ.
 */
package cin.uvote.xmldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cin.uvote.voting.client.simulator.RunFixture;
import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.core.CastVote;
import cin.uvote.xmldata.core.CastVoteStructure;
import cin.uvote.xmldata.core.ChoiceType;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.Voter;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

import org.junit.Test;

public class DataModelTest {

    private static String marshal(JAXBContext context, Object o) throws Exception {
        StringWriter writer = new StringWriter();
        // A fresh marshaller with default properties on each call gives both sides of the
        // comparison the same formatting.
        context.createMarshaller().marshal(o, writer);
        return writer.toString();
    }

    /** Marshals, unmarshals and checks that marshalling the copy writes the same XML. */
    private static Object roundTrip(JAXBContext context, Object o) throws Exception {
        String xml = marshal(context, o);
        // The type of the copy is chosen by the root element of the XML, so callers cast it back.
        Object copy = context.createUnmarshaller().unmarshal(new StringReader(xml));
        // Comparing text rather than objects keeps the check independent of equals on the data
        // classes.
        assertEquals(xml, marshal(context, copy));
        return copy;
    }

    @Test
    public void votingObjectsRoundTripThroughTheContextOfRun() throws Exception {
        JAXBContext context = RunFixture.getJAXBContext();
        SimulatorConfiguration configuration = RunFixture.getSimulatorConfiguration();

        // This depends on the configuration's order: the first voter account, and the election at
        // index 1, so reordering the configuration breaks these assertions.
        Voter voter = (Voter) roundTrip(context, configuration.getVoterAccount().get(0).getVoter());
        assertTrue(marshal(context, voter).contains(">Mario Rossi<"));

        Election election = (Election) roundTrip(context, configuration.getElection().get(1));
        assertEquals("COM1", election.getElectionIdentifier().getId());
        assertEquals(ChoiceType.CANDIDATES, election.getElectionVotingContest().getChoiceType());
        assertEquals("COM1-C1", election.getElectionVotingContest().getChoicesContestIdentifier().get(0).getId());

        CastVote castVote = new CastVote();
        castVote.setElection(new CastVoteStructure.Election());
        // The vote reuses the identifier object from the round-tripped election, so the election
        // name asserted later must come from the configuration.
        castVote.getElection().setElectionIdentifier(election.getElectionIdentifier());
        CastVoteStructure.Election.Contest contest = new CastVoteStructure.Election.Contest();
        contest.setChoicesContestIdentifier(election.getElectionVotingContest().getChoicesContestIdentifier().get(0));
        CastVoteStructure.Election.Contest.Selection selection = new CastVoteStructure.Election.Contest.Selection();
        selection.setId("C2");
        selection.setName("Luca Verdi");
        contest.getSelection().add(selection);
        castVote.getElection().getContest().add(contest);
        // This round trip covers the nested Election, Contest and Selection classes of
        // CastVoteStructure.
        CastVote copy = (CastVote) roundTrip(context, castVote);
        ElectionIdentifierStructure voted = copy.getElection().getElectionIdentifier();
        assertEquals("COM1", voted.getId());
        // This shows that the election name carried inside the identifier survives both round
        // trips.
        assertEquals("Elezione del Consiglio comunale", voted.getElectionName());
        assertEquals("Luca Verdi", copy.getElection().getContest().get(0).getSelection().get(0).getName());
    }
}
