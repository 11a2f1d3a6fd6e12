/*
 * JAXB enum whose only value, USERNAME_PASSWORD, is written as that same text in XML.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How the voter is authenticated on a channel.
 */
@XmlType(name = "AuthenticationMethodType")
@XmlEnum
public enum AuthenticationMethodType
{
    USERNAME_PASSWORD
}
