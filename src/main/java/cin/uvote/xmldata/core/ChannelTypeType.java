package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of channel through which the voter votes.
 */
@XmlType(name = "ChannelTypeType")
@XmlEnum
public enum ChannelTypeType
{
    PSVC;

    /**
     * Returns the constant named v.
     */
    public static ChannelTypeType fromValue(String v)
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
