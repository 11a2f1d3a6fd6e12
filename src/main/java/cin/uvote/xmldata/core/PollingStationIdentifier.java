/*
 * Declares the JAXB root element PollingStationIdentifier with field access and an anonymous XML
 * type; its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier of a polling station.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PollingStationIdentifier")
public class PollingStationIdentifier implements Serializable
{
    private static final long serialVersionUID = 5997889662417905292L;

}
