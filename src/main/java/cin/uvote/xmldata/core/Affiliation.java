/*
 * JAXB element for an affiliation with an Id attribute and a Name child. Both can only be read
 * here, and each is null when absent from the XML.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list that a voter can choose.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name"
})
@XmlRootElement(name = "Affiliation")
public class Affiliation implements Serializable
{
    private static final long serialVersionUID = 631200871636111610L;

    // Bound as an XML attribute rather than an element, so it is written inside the Affiliation
    // start tag.
    @XmlAttribute(name = "Id")
    protected String id;

    @XmlElement(name = "Name")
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
