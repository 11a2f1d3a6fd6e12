package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * What the contests of an election offer: candidates, affiliations or referendum options.
 */
@XmlType(name = "ChoiceType")
@XmlEnum
public enum ChoiceType
{
    CANDIDATES,
    AFFILIATIONS,
    REFERENDUM_OPTIONS;

    /**
     * Returns the constant named v.
     */
    public static ChoiceType fromValue(String v)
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
