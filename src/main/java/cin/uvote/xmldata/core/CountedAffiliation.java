/*
 * Declares the JAXB root element CountedAffiliation with field access and an anonymous XML type;
 * its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An affiliation with its counted votes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CountedAffiliation")
public class CountedAffiliation implements Serializable
{
    private static final long serialVersionUID = -6307956687872664034L;

}
