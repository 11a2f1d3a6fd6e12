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
    USERNAME_PASSWORD;

    /**
     * Returns the constant named v.
     */
    public static AuthenticationMethodType fromValue(String v)
    {
        return valueOf(v);
    }

    /**
     * Returns the name of the constant.
     */
    public String value()
    {
        return name();
    }

}
