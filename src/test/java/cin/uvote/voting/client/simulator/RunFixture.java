package cin.uvote.voting.client.simulator;

import cin.uvote.xmldata.ceo.voting.ChoicesContestRequest;
import cin.uvote.xmldata.ceo.voting.ChoicesContestResponse;
import cin.uvote.xmldata.ceo.voting.ElectionEventRequest;
import cin.uvote.xmldata.ceo.voting.ElectionEventResponse;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationRequest;
import cin.uvote.xmldata.ceo.voting.ElectionVotingInformationResponse;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusRequest;
import cin.uvote.xmldata.ceo.voting.VoterBallotsStatusResponse;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationRequest;
import cin.uvote.xmldata.ceo.voting.VoterIdentificationResponse;
import cin.uvote.xmldata.client.simulator.SimulatorConfiguration;
import cin.uvote.xmldata.client.voting.ToConfirmBallot;
import cin.uvote.xmldata.core.AuthenticationMethodType;
import cin.uvote.xmldata.core.CastVote;
import cin.uvote.xmldata.core.Channel;
import cin.uvote.xmldata.core.ChannelTypeType;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.StatusType;
import cin.uvote.xmldata.core.UserProfile;
import cin.uvote.xmldata.core.Voter;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * Test helper: builds the JAXB context, the simulator configuration and the channel as the private
 * methods of {@link Run} do (same class list, same resource, same channel).
 */
public final class RunFixture {

    private RunFixture() {
    }

    /** The JAXB context of Run.getJAXBContext(). */
    public static JAXBContext getJAXBContext() throws Exception {
        return JAXBContext.newInstance(VoterIdentificationRequest.class, VoterIdentificationResponse.class,
                ElectionEventRequest.class, ElectionEventResponse.class, VoterBallotsStatusRequest.class,
                VoterBallotsStatusResponse.class, ElectionVotingInformationRequest.class,
                ElectionVotingInformationResponse.class, ChoicesContestRequest.class, ChoicesContestResponse.class,
                Voter.class, Election.class, CastVote.class, UserProfile.class, ToConfirmBallot.class);
    }

    /** The shipped configuration, read as Run.getSimulatorConfiguration() reads it. */
    public static SimulatorConfiguration getSimulatorConfiguration() throws Exception {
        try (InputStream stream = RunFixture.class
                .getResourceAsStream("/cin/uvote/client/simulator/resources/SimulatorConfiguration.xml")) {
            return (SimulatorConfiguration) JAXBContext.newInstance(SimulatorConfiguration.class)
                    .createUnmarshaller().unmarshal(stream);
        }
    }

    /** The channel of Run.getChannel(). */
    public static Channel getChannel() {
        Channel c = new Channel();
        c.setId("TEST");
        c.setType(ChannelTypeType.PSVC);
        c.setAuthenticationMethod(AuthenticationMethodType.USERNAME_PASSWORD);
        c.setName("Simulazione");
        c.setStatus(StatusType.OPEN_FOR_VOTING);
        return c;
    }
}
