package cin.uvote.xmldata.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;
import oasis.names.tc.evs.schema.eml.ResponsibleOfficerStructure;

/**
 * Marshalled elements follow propOrder (ElectionIdentifier, CountingAlgorithm, CountingStatus,
 * ResponsibleOfficer). Id and Name are attributes and do not take part in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionIdentifier",
    "countingAlgorithm",
    "countingStatus",
    "responsibleOfficer"
})
@XmlRootElement(name = "ElectionGroup")
public class ElectionGroup implements Serializable
{
    private static final long serialVersionUID = -808826572891130108L;

    @XmlElement(name = "CountingAlgorithm", required = true)
    protected CountingAlgorithm countingAlgorithm;

    // This is optional, so the getter may return null.
    @XmlElement(name = "CountingStatus")
    protected CountingStatusType countingStatus;

    // This field and ResponsibleOfficer name the EML namespace explicitly; the other elements here
    // do not. Dropping it changes the qualified name that JAXB reads and writes.
    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml", required = true)
    protected List<ElectionIdentifierStructure> electionIdentifier;

    // On unmarshal, CollapsedStringAdapter trims the value and collapses inner whitespace runs to
    // one space, so "  a   b " becomes "a b". On marshal the string is written unchanged.
    @XmlAttribute(name = "Id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String id;

    @XmlAttribute(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "ResponsibleOfficer", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ResponsibleOfficerStructure responsibleOfficer;

    /**
     * Gets the value of the countingAlgorithm property.
     *
     */
    public CountingAlgorithm getCountingAlgorithm()
    {
        return this.countingAlgorithm;
    }

    /**
     * Gets the value of the countingStatus property.
     *
     */
    public CountingStatusType getCountingStatus()
    {
        return this.countingStatus;
    }

    /**
     * Gets the value of the electionIdentifier property.
     *
     */
    public List<ElectionIdentifierStructure> getElectionIdentifier()
    {
        // The list is created on first access, so this never returns null. There is no setter, and
        // callers add or remove identifiers through the returned live list.
        if (this.electionIdentifier == null)
            this.electionIdentifier = new ArrayList<>();

        return this.electionIdentifier;
    }

    /**
     * Gets the value of the id property.
     *
     */
    public String getId()
    {
        return this.id;
    }

    /**
     * Gets the value of the name property.
     *
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Gets the value of the responsibleOfficer property.
     *
     */
    public ResponsibleOfficerStructure getResponsibleOfficer()
    {
        return this.responsibleOfficer;
    }

    /**
     * Sets the value of the countingAlgorithm property.
     *
     */
    public void setCountingAlgorithm(CountingAlgorithm value)
    {
        this.countingAlgorithm = value;
    }

    /**
     * Sets the value of the countingStatus property.
     *
     */
    public void setCountingStatus(CountingStatusType value)
    {
        this.countingStatus = value;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Sets the value of the responsibleOfficer property.
     *
     */
    public void setResponsibleOfficer(ResponsibleOfficerStructure value)
    {
        this.responsibleOfficer = value;
    }

}
