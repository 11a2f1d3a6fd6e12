/*
 * JAXB-bound answer of a referendum, read and written as a ReferendumOption root element in the
 * core namespace. The Id attribute can only be read from Java, while the Name element can be read
 * and replaced. Field access means JAXB fills the fields directly, not through these accessors.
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
 * An answer that a voter can choose in a referendum.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name"
})
@XmlRootElement(name = "ReferendumOption")
public class ReferendumOption implements Serializable
{
    private static final long serialVersionUID = 6488255561890694923L;

    // No setter exists, so the id is set only when JAXB unmarshals the element.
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

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value)
    {
        this.name = value;
    }

}
