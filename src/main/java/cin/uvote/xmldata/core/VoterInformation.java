/*
 * Root element VoterInformation of the core namespace; with no fields declared, JAXB marshals it
 * as an empty element and keeps no child content it reads.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about a voter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VoterInformation")
public class VoterInformation implements Serializable
{
    private static final long serialVersionUID = -7393335495003580320L;

}
