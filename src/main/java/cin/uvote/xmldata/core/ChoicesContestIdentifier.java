/*
 * Declares the named XML type ChoicesContestIdentifier, which carries a contest's Id and Name as
 * XML attributes, read back through getters; ChoicesContest and the contests in CastVoteStructure
 * both use it.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier and name of a choices contest.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChoicesContestIdentifier")
public class ChoicesContestIdentifier implements Serializable
{
    private static final long serialVersionUID = 9077926645179537627L;

    /**
     * Both values are attributes, so the type has no child elements and no propOrder; each getter
     * returns null when its attribute is absent.
     */
    @XmlAttribute(name = "Id")
    protected String id;

    @XmlAttribute(name = "Name")
    protected String name;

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

}
