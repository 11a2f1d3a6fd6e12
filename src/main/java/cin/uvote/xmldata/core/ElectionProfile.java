/*
 * Declares the JAXB root element ElectionProfile with field access and an anonymous XML type; its
 * only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Profile of an election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ElectionProfile")
public class ElectionProfile implements Serializable
{
    private static final long serialVersionUID = -5659905464375259376L;

}
