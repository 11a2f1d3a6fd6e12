/*
 * Registers with JAXB a factory that builds a new instance of each binding class in the
 * urn:cin:uvote:xmldata:core schema, including static nested classes such as the levels of Count,
 * CastVoteStructure, ChoicesContest, HelpDeskInformation and OpeningTime. JAXB finds it through
 * the @XmlRegistry annotation, and callers can use it to obtain empty objects that they then fill
 * before marshalling. VoterIdentifier is the one element built differently: it is declared with
 * @XmlElementDecl and produced by wrapping a VoterIdentificationStructure in a JAXBElement under a
 * constant qualified name. The only state is that static name, so one factory can be shared and
 * its methods called in any order.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import oasis.names.tc.evs.schema.eml.VoterIdentificationStructure;

@XmlRegistry
public class ObjectFactory
{

    private final static QName _VoterIdentifier_QNAME = new QName("urn:cin:uvote:xmldata:core", "VoterIdentifier");

    /**
     * Empty public constructor so JAXB and callers can instantiate the registry; nothing needs
     * initialising because each method builds its result fresh.
     */
    public ObjectFactory()
    {
    }

    /**
     * Each plain create method returns a new object from the class's no-argument constructor and
     * keeps no reference to it, so two calls never share an instance.
     */
    public Affiliation createAffiliation()
    {
        return new Affiliation();
    }

    public AffiliationContest createAffiliationContest()
    {
        return new AffiliationContest();
    }

    public AffiliationSelectionStructure createAffiliationSelectionStructure()
    {
        return new AffiliationSelectionStructure();
    }

    public AuthenticationTokenStructure createAuthenticationTokenStructure()
    {
        return new AuthenticationTokenStructure();
    }

    public BallotChoices createBallotChoices()
    {
        return new BallotChoices();
    }

    public BallotSecretKey createBallotSecretKey()
    {
        return new BallotSecretKey();
    }

    public BallotToken createBallotToken()
    {
        return new BallotToken();
    }

    public CandidateSelectionStructure createCandidateSelectionStructure()
    {
        return new CandidateSelectionStructure();
    }

    public CastVote createCastVote()
    {
        return new CastVote();
    }

    public CastVoteStructure createCastVoteStructure()
    {
        return new CastVoteStructure();
    }

    /**
     * Static nested classes are reached through their full outer path, and the method name joins
     * each level in order; creating an outer object here is a separate call from creating any of
     * its inner levels.
     */
    public CastVoteStructure.Election createCastVoteStructureElection()
    {
        return new CastVoteStructure.Election();
    }

    public CastVoteStructure.Election.Contest createCastVoteStructureElectionContest()
    {
        return new CastVoteStructure.Election.Contest();
    }

    public CastVoteStructure.Election.Contest.Selection createCastVoteStructureElectionContestSelection()
    {
        return new CastVoteStructure.Election.Contest.Selection();
    }

    public Channel createChannel()
    {
        return new Channel();
    }

    public ChannelStructure createChannelStructure()
    {
        return new ChannelStructure();
    }

    public ChoicesContest createChoicesContest()
    {
        return new ChoicesContest();
    }

    public ChoicesContestIdentifier createChoicesContestIdentifier()
    {
        return new ChoicesContestIdentifier();
    }

    public ChoicesContest.Presentation createChoicesContestPresentation()
    {
        return new ChoicesContest.Presentation();
    }

    public Count createCount()
    {
        return new Count();
    }

    /**
     * The Count hierarchy is the deepest here, running from CountedElectionGroup through Contests,
     * Contest and TotalVotes down to RejectedVotes, Selection and UncountedVotes, each level with
     * its own method.
     */
    public Count.CountedElectionGroup createCountCountedElectionGroup()
    {
        return new Count.CountedElectionGroup();
    }

    public Count.CountedElectionGroup.Contests createCountCountedElectionGroupContests()
    {
        return new Count.CountedElectionGroup.Contests();
    }

    public Count.CountedElectionGroup.Contests.Contest createCountCountedElectionGroupContestsContest()
    {
        return new Count.CountedElectionGroup.Contests.Contest();
    }

    public Count.CountedElectionGroup.Contests.Contest.TotalVotes createCountCountedElectionGroupContestsContestTotalVotes()
    {
        return new Count.CountedElectionGroup.Contests.Contest.TotalVotes();
    }

    public Count.CountedElectionGroup.Contests.Contest.TotalVotes.RejectedVotes createCountCountedElectionGroupContestsContestTotalVotesRejectedVotes()
    {
        return new Count.CountedElectionGroup.Contests.Contest.TotalVotes.RejectedVotes();
    }

    public Count.CountedElectionGroup.Contests.Contest.TotalVotes.Selection createCountCountedElectionGroupContestsContestTotalVotesSelection()
    {
        return new Count.CountedElectionGroup.Contests.Contest.TotalVotes.Selection();
    }

    public Count.CountedElectionGroup.Contests.Contest.TotalVotes.UncountedVotes createCountCountedElectionGroupContestsContestTotalVotesUncountedVotes()
    {
        return new Count.CountedElectionGroup.Contests.Contest.TotalVotes.UncountedVotes();
    }

    public CountedAffiliation createCountedAffiliation()
    {
        return new CountedAffiliation();
    }

    public CountedCandidate createCountedCandidate()
    {
        return new CountedCandidate();
    }

    public CountedReferendumOption createCountedReferendumOption()
    {
        return new CountedReferendumOption();
    }

    public CountingAlgorithm createCountingAlgorithm()
    {
        return new CountingAlgorithm();
    }

    public CountingAlgorithmStructure createCountingAlgorithmStructure()
    {
        return new CountingAlgorithmStructure();
    }

    public CountingPresentation createCountingPresentation()
    {
        return new CountingPresentation();
    }

    public Election createElection()
    {
        return new Election();
    }

    /**
     * The returned contest has abstentions, cast votes, registered voters and vote weight all
     * null; the schema marks each as required, so callers set all four before writing it out.
     */
    public ElectionCountingContest createElectionCountingContest()
    {
        return new ElectionCountingContest();
    }

    public ElectionEvent createElectionEvent()
    {
        return new ElectionEvent();
    }

    /**
     * The returned group has its counting algorithm, status, id, name and officer null; its
     * election identifier list is created lazily by getElectionIdentifier, so entries are added
     * through the list that getter returns.
     */
    public ElectionGroup createElectionGroup()
    {
        return new ElectionGroup();
    }

    public ElectionProfile createElectionProfile()
    {
        return new ElectionProfile();
    }

    public ElectionProfileFieldStructure createElectionProfileFieldStructure()
    {
        return new ElectionProfileFieldStructure();
    }

    /**
     * The returned contest has both certificate arrays null; its ChoicesContestIdentifier list
     * likewise appears only on the first getter call, and there is no setter for it.
     */
    public ElectionVotingContest createElectionVotingContest()
    {
        return new ElectionVotingContest();
    }

    public HelpDeskIdentifierStructure createHelpDeskIdentifierStructure()
    {
        return new HelpDeskIdentifierStructure();
    }

    public HelpDeskInformation createHelpDeskInformation()
    {
        return new HelpDeskInformation();
    }

    public HelpDeskInformation.ContactInformation createHelpDeskInformationContactInformation()
    {
        return new HelpDeskInformation.ContactInformation();
    }

    public NoChoiceIdentifier createNoChoiceIdentifier()
    {
        return new NoChoiceIdentifier();
    }

    public OpeningTime createOpeningTime()
    {
        return new OpeningTime();
    }

    public OpeningTime.Day createOpeningTimeDay()
    {
        return new OpeningTime.Day();
    }

    public OrderedIdentifierStructure createOrderedIdentifierStructure()
    {
        return new OrderedIdentifierStructure();
    }

    public PollingArea createPollingArea()
    {
        return new PollingArea();
    }

    public PollingAreaIdentifier createPollingAreaIdentifier()
    {
        return new PollingAreaIdentifier();
    }

    public PollingPlace createPollingPlace()
    {
        return new PollingPlace();
    }

    public PollingPlaceIdentifier createPollingPlaceIdentifier()
    {
        return new PollingPlaceIdentifier();
    }

    public PollingStation createPollingStation()
    {
        return new PollingStation();
    }

    public PollingStationIdentifier createPollingStationIdentifier()
    {
        return new PollingStationIdentifier();
    }

    public PollSiteSmartcard createPollSiteSmartcard()
    {
        return new PollSiteSmartcard();
    }

    public PollSiteSmartcardIdentifier createPollSiteSmartcardIdentifier()
    {
        return new PollSiteSmartcardIdentifier();
    }

    public ReferendumOption createReferendumOption()
    {
        return new ReferendumOption();
    }

    public SignedCryptedBallotStructure createSignedCryptedBallotStructure()
    {
        return new SignedCryptedBallotStructure();
    }

    public UserProfile createUserProfile()
    {
        return new UserProfile();
    }

    public UserProfileFieldStructure createUserProfileFieldStructure()
    {
        return new UserProfileFieldStructure();
    }

    public Voter createVoter()
    {
        return new Voter();
    }

    public VoterBallotStatusStructure createVoterBallotStatusStructure()
    {
        return new VoterBallotStatusStructure();
    }

    public VoterCompleteInformation createVoterCompleteInformation()
    {
        return new VoterCompleteInformation();
    }

    /**
     * VoterIdentifier has no class of its own, so this method ties the element name to the
     * VoterIdentificationStructure type and lets the marshaller know which element to write for
     * such a value.
     */
    @XmlElementDecl(namespace = "urn:cin:uvote:xmldata:core", name = "VoterIdentifier")
    public JAXBElement<VoterIdentificationStructure> createVoterIdentifier(VoterIdentificationStructure value)
    {
        // The third argument is the scope; null makes the declaration global rather than local to
        // one class. The value is stored as given, so a null value yields a wrapper with no
        // content.
        return new JAXBElement<>(_VoterIdentifier_QNAME, VoterIdentificationStructure.class, null, value);
    }

    /**
     * Like the other parameterless creators, this returns an empty VoterInformation that the
     * caller fills in before marshalling.
     */
    public VoterInformation createVoterInformation()
    {
        return new VoterInformation();
    }

}
