/*
 * JAXB message asking the election office for the election event named by an EML event identifier,
 * marshalled as ElectionEventRequest. The identifier can only be written here, since there is no
 * getter.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Asks the election event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "eventIdentifier"
})
@XmlRootElement(name = "ElectionEventRequest")
public class ElectionEventRequest implements Serializable
{
    private static final long serialVersionUID = 7852325828558154492L;

    // If the identifier is never set it stays null, and JAXB leaves the element out of the
    // message.
    @XmlElement(name = "EventIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected EventIdentifierStructure eventIdentifier;

    /**
     * Sets the value of the eventIdentifier property.
     *
     */
    public void setEventIdentifier(EventIdentifierStructure value)
    {
        this.eventIdentifier = value;
    }

}
