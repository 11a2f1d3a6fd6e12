/*
 * JAXB message asking the election office for the status of a voter's ballots within one event. It
 * has only setters, so the client builds it and marshals it as VoterBallotsStatusRequest. Voter
 * comes before EventIdentifier, as propOrder sets regardless of field order.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.Voter;
import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Asks the status of the voter's ballots in an event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "voter",
    "eventIdentifier"
})
@XmlRootElement(name = "VoterBallotsStatusRequest")
public class VoterBallotsStatusRequest implements Serializable
{
    private static final long serialVersionUID = 6215452641708908046L;

    // Uses the EML namespace, like the event identifier in the other event-bound requests.
    @XmlElement(name = "EventIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected EventIdentifierStructure eventIdentifier;

    // The whole voter structure is sent, not just an identifier, and it is qualified with the core
    // namespace.
    @XmlElement(name = "Voter", namespace = "urn:cin:uvote:xmldata:core")
    protected Voter voter;

    /**
     * Sets the value of the eventIdentifier property.
     *
     */
    public void setEventIdentifier(EventIdentifierStructure value)
    {
        this.eventIdentifier = value;
    }

    /**
     * Sets the value of the voter property.
     *
     */
    public void setVoter(Voter value)
    {
        this.voter = value;
    }

}
