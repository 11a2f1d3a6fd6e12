/*
 * EML structure identifying an election by its Id attribute together with an ElectionName element,
 * each null when absent. The propOrder lists only the element, since attributes take no part in
 * element order. Both values have getters only, so they are set only when JAXB unmarshals the
 * document.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier and name of an election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElectionIdentifierStructure", propOrder = {
    "electionName"
})
public class ElectionIdentifierStructure implements Serializable
{
    private static final long serialVersionUID = -8907186339906318643L;

    @XmlElement(name = "ElectionName")
    protected String electionName;

    @XmlAttribute(name = "Id")
    protected String id;

    /**
     * Gets the value of the electionName property.
     *
     */
    public String getElectionName()
    {
        return this.electionName;
    }

    /**
     * Gets the value of the id property.
     *
     */
    public String getId()
    {
        return this.id;
    }

}
