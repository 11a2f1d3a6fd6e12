/*
 * Root element VoterCompleteInformation of the core namespace; it declares no fields, so JAXB
 * marshals it as an empty element and keeps no child content it reads.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Complete information about a voter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VoterCompleteInformation")
public class VoterCompleteInformation implements Serializable
{
    private static final long serialVersionUID = -936822361092009825L;

}
