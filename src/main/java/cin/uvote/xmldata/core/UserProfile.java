/*
 * Root element UserProfile of the core namespace with an anonymous type; it declares no fields, so
 * JAXB marshals it as an empty element and keeps no child content it reads.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Profile of a user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UserProfile")
public class UserProfile implements Serializable
{
    private static final long serialVersionUID = 6563220388720113258L;

}
