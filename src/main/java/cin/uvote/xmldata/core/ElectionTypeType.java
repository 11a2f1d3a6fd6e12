/*
 * Maps the schema's ElectionTypeType text to two constants by exact name in both directions, so
 * fromValue rejects any other spelling.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ElectionTypeType")
@XmlEnum
public enum ElectionTypeType
{
    AIDED_EQUAL_OPPORTUNITIES,
    NORMAL;

    public static ElectionTypeType fromValue(String v)
    {
        return valueOf(v);
    }

    public String value()
    {
        return name();
    }

}
