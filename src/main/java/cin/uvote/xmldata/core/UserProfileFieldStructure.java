/*
 * Named schema type for one user profile field; with no fields declared, JAXB writes it without
 * content and keeps no child content it reads.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of a user profile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserProfileFieldStructure")
public class UserProfileFieldStructure implements Serializable
{
    private static final long serialVersionUID = -4072453048275048186L;

}
