/*
 * Declares the JAXB root element CountingPresentation with field access and an anonymous XML type;
 * its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How the count is presented.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CountingPresentation")
public class CountingPresentation implements Serializable
{
    private static final long serialVersionUID = -9174287366948936308L;

}
