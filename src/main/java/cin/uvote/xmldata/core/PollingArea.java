/*
 * Declares the JAXB root element PollingArea with field access and an anonymous XML type; its only
 * field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A polling area.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PollingArea")
public class PollingArea implements Serializable
{
    private static final long serialVersionUID = -8462651307762782537L;

}
