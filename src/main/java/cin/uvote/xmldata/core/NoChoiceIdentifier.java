/*
 * Declares the JAXB root element NoChoiceIdentifier with field access and an anonymous XML type;
 * its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier of the no-choice option.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "NoChoiceIdentifier")
public class NoChoiceIdentifier implements Serializable
{
    private static final long serialVersionUID = 6545169856862121314L;

}
