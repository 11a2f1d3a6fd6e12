/*
 * EML Candidate element holding a candidate's name, the name of the affiliation the candidate runs
 * for and an Id attribute. The propOrder writes CandidateName before AffiliationName although the
 * fields are declared the other way round, because element order comes from propOrder and not from
 * field order. All three values have getters only, so they are set only when JAXB unmarshals the
 * element.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A candidate of a choices contest and the list the candidate runs for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidateStructure", propOrder = {
    "candidateName",
    "affiliationName"
})
@XmlRootElement(name = "Candidate")
public class CandidateStructure implements Serializable
{
    private static final long serialVersionUID = 4590918294016240934L;

    @XmlElement(name = "AffiliationName")
    protected String affiliationName;

    @XmlElement(name = "CandidateName")
    protected String candidateName;

    @XmlAttribute(name = "Id")
    protected String id;

    /**
     * Gets the value of the affiliationName property.
     *
     */
    public String getAffiliationName()
    {
        return this.affiliationName;
    }

    /**
     * Gets the value of the candidateName property.
     *
     */
    public String getCandidateName()
    {
        return this.candidateName;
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
