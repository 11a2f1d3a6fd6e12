/*
 * Election office client whose only additions to SoapClientOperationPool are the five SOAP action
 * names of the voting requests. SimulatedCEOSOAPClientOperation switches on these same constants
 * to choose its answer, so a new action needs a case there as well, or the simulated office
 * refuses it with a fault.
 */
package cin.uvote.voting.client.communication;

import cin.soap.client.SoapClientOperationPool;

import javax.xml.bind.JAXBContext;

/**
 * Client of the central election office: sends the voting requests to the urls of the pool.
 */
public class CEOSoapClientOperationPool extends SoapClientOperationPool {

    /**
     * SOAP action that identifies a voter from the voter's credentials.
     */
    public static final String VOTER_IDENTIFICATION = "VoterIdentification";
    /**
     * SOAP action that asks the status of the voter's ballots.
     */
    public static final String VOTER_BALLOTS_STATUS = "VoterBallotsStatus";
    /**
     * SOAP action that asks the election event.
     */
    public static final String ELECTION_EVENT = "ElectionEvent";
    /**
     * SOAP action that asks an election.
     */
    public static final String ELECTION_VOTING_INFORMATION = "ElectionVotingInformation";
    /**
     * SOAP action that asks a choices contest of an election.
     */
    public static final String CHOICES_CONTEST = "ChoicesContest";

    /**
     * Creates an instance.
     *
     * @param jaxbContext the JAXB context of the voting messages
     */
    public CEOSoapClientOperationPool(JAXBContext jaxbContext) {
        // Only the JAXB context is forwarded; no other state is set up.
        super(jaxbContext);
    }
}
