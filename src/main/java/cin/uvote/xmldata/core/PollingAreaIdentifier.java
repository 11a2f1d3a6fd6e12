/*
 * Declares the JAXB root element PollingAreaIdentifier with field access and an anonymous XML
 * type; its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier of a polling area.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PollingAreaIdentifier")
public class PollingAreaIdentifier implements Serializable
{
    private static final long serialVersionUID = 4055953335087779674L;

}
