/*
 * Root element Voter of the core namespace that wraps one VoterIdentification element of the EML
 * namespace; with no accessor, only JAXB reads or writes the field.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.VoterIdentificationStructure;

/**
 * A voter identified by the election office.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "voterIdentification"
})
@XmlRootElement(name = "Voter")
public class Voter implements Serializable
{
    private static final long serialVersionUID = -3196725921109904760L;

    // The namespace is given explicitly because the package default is the core namespace, where
    // this child would otherwise be expected.
    @XmlElement(name = "VoterIdentification", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected VoterIdentificationStructure voterIdentification;

}
