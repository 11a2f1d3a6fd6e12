/*
 * JAXB root for the data a simulated election office answers from: one election event, lists of
 * elections and choices contests, and voter accounts that pair a voter with a
 * username-and-password token. It has only getters, so it is filled by unmarshalling a
 * SimulatorConfiguration document or by adding to the returned lists. propOrder puts the elements
 * in the order event, elections, contests, accounts. The data types come from the core namespace
 * and the accounts from this package's namespace.
 */
package cin.uvote.xmldata.client.simulator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.AuthenticationTokenStructure;
import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.ElectionEvent;
import cin.uvote.xmldata.core.Voter;

/**
 * The event, elections, contests and voters that the simulated election office answers from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionEvent",
    "election",
    "choicesContest",
    "voterAccount"
})
@XmlRootElement(name = "SimulatorConfiguration")
public class SimulatorConfiguration implements Serializable
{
    private static final long serialVersionUID = -7853136046270812563L;

    // Qualified with the core namespace, like the elections and the event.
    @XmlElement(name = "ChoicesContest", namespace = "urn:cin:uvote:xmldata:core")
    protected List<ChoicesContest> choicesContest;

    @XmlElement(name = "Election", namespace = "urn:cin:uvote:xmldata:core")
    protected List<Election> election;

    @XmlElement(name = "ElectionEvent", namespace = "urn:cin:uvote:xmldata:core")
    protected ElectionEvent electionEvent;

    // VoterAccount names no namespace, so it takes urn:cin:uvote:xmldata:client:simulator from the
    // package-level schema.
    @XmlElement(name = "VoterAccount")
    protected List<SimulatorConfiguration.VoterAccount> voterAccount;

    /**
     * Gets the value of the choicesContest property.
     *
     */
    public List<ChoicesContest> getChoicesContest()
    {
        // Because the list is created lazily, a document without ChoicesContest elements reads as
        // an empty list, never null. The same holds for the election and account lists.
        if (this.choicesContest == null)
            this.choicesContest = new ArrayList<>();

        return this.choicesContest;
    }

    /**
     * Gets the value of the election property.
     *
     */
    public List<Election> getElection()
    {
        if (this.election == null)
            this.election = new ArrayList<>();

        return this.election;
    }

    /**
     * Gets the value of the electionEvent property.
     *
     */
    public ElectionEvent getElectionEvent()
    {
        // Unlike the lists, the event is not created on demand, so it is null when the document
        // has none.
        return this.electionEvent;
    }

    /**
     * Gets the value of the voterAccount property.
     *
     */
    public List<SimulatorConfiguration.VoterAccount> getVoterAccount()
    {
        if (this.voterAccount == null)
            this.voterAccount = new ArrayList<>();

        return this.voterAccount;
    }

    /**
     * A voter and the credentials that identify the voter.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "voter",
        "authenticationToken"
    })
    public static class VoterAccount implements Serializable
    {
        private static final long serialVersionUID = 5519678702671072654L;

        // The account's token and voter can only be read. The token element takes the simulator
        // namespace, while the voter uses the core one.
        @XmlElement(name = "AuthenticationToken")
        protected AuthenticationTokenStructure authenticationToken;

        @XmlElement(name = "Voter", namespace = "urn:cin:uvote:xmldata:core")
        protected Voter voter;

        /**
         * Gets the value of the authenticationToken property.
         *
         */
        public AuthenticationTokenStructure getAuthenticationToken()
        {
            // Returns the username and password exactly as they were unmarshalled from the
            // configuration document.
            return this.authenticationToken;
        }

        /**
         * Gets the value of the voter property.
         *
         */
        public Voter getVoter()
        {
            return this.voter;
        }

    }

}
