/*
 * JAXB reply holding the election event the office returned, read from the ElectionEventResponse
 * root element and exposed through plain get and set accessors.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.ElectionEvent;

/**
 * The election event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionEvent"
})
@XmlRootElement(name = "ElectionEventResponse")
public class ElectionEventResponse implements Serializable
{
    private static final long serialVersionUID = 3792151249569887014L;

    // The event element lives in the core namespace. A reply that names it in another namespace
    // leaves this field null after unmarshalling.
    @XmlElement(name = "ElectionEvent", namespace = "urn:cin:uvote:xmldata:core")
    protected ElectionEvent electionEvent;

    /**
     * Gets the value of the electionEvent property.
     *
     */
    public ElectionEvent getElectionEvent()
    {
        return this.electionEvent;
    }

    /**
     * Sets the value of the electionEvent property.
     *
     */
    public void setElectionEvent(ElectionEvent value)
    {
        this.electionEvent = value;
    }

}
