/*
 * Declares the JAXB root element Election, which pairs an EML election identifier with the contest
 * voted in that election. JAXB fills both fields from the document, and callers read them through
 * getters that return null when the matching child element is absent.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * An election and the contest the voter votes in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionIdentifier",
    "electionVotingContest"
})
@XmlRootElement(name = "Election")
public class Election implements Serializable
{
    private static final long serialVersionUID = 3017375220482498139L;

    // Read and written in the urn:oasis:names:tc:evs:schema:eml namespace, as the first child
    // because propOrder says so.
    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ElectionIdentifierStructure electionIdentifier;

    // Written after the identifier; null when the document has no ElectionVotingContest element.
    @XmlElement(name = "ElectionVotingContest")
    protected ElectionVotingContest electionVotingContest;

    /**
     * Gets the value of the electionIdentifier property.
     *
     */
    public ElectionIdentifierStructure getElectionIdentifier()
    {
        return this.electionIdentifier;
    }

    /**
     * Gets the value of the electionVotingContest property.
     *
     */
    public ElectionVotingContest getElectionVotingContest()
    {
        return this.electionVotingContest;
    }

}
