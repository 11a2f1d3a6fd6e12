/*
 * EML structure identifying a voter by an Id attribute and a VoterName element. Neither field has
 * an accessor, so both are reached only through JAXB field access, as when a Voter element is
 * read.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier and name of a voter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoterIdentificationStructure", propOrder = {
    "voterName"
})
public class VoterIdentificationStructure implements Serializable
{
    private static final long serialVersionUID = 3283504794315334565L;

    @XmlAttribute(name = "Id")
    protected String id;

    @XmlElement(name = "VoterName")
    protected String voterName;

}
