/*
 * Declares the JAXB root element ElectionEvent, which pairs an EML event identifier with ballot
 * list settings: a column count and a flag that disables abstention. JAXB fills the fields from
 * the document, and callers read them through getters; propOrder writes the identifier, then the
 * column count, then the flag.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Election event with the presentation of its ballot list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "eventIdentifier",
    "votingPresentationNumColumns",
    "abstentionDisabled"
})
@XmlRootElement(name = "ElectionEvent")
public class ElectionEvent implements Serializable
{
    private static final long serialVersionUID = -1566622676683807415L;

    // Primitive boolean: a missing AbstentionDisabled element reads as false, so abstention stays
    // allowed unless the document sets the flag to true.
    @XmlElement(name = "AbstentionDisabled")
    protected boolean abstentionDisabled;

    // Read and written in the urn:oasis:names:tc:evs:schema:eml namespace; null when the element
    // is absent.
    @XmlElement(name = "EventIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected EventIdentifierStructure eventIdentifier;

    // Primitive int: a missing VotingPresentationNumColumns element reads as 0, which callers
    // cannot tell apart from an explicit 0.
    @XmlElement(name = "VotingPresentationNumColumns")
    protected int votingPresentationNumColumns;

    /**
     * Gets the value of the abstentionDisabled property.
     *
     */
    public boolean isAbstentionDisabled()
    {
        return this.abstentionDisabled;
    }

    /**
     * Gets the value of the eventIdentifier property.
     *
     */
    public EventIdentifierStructure getEventIdentifier()
    {
        return this.eventIdentifier;
    }

    /**
     * Gets the value of the votingPresentationNumColumns property.
     *
     */
    public int getVotingPresentationNumColumns()
    {
        return this.votingPresentationNumColumns;
    }

}
