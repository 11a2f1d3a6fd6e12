package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether the voter has still to vote a ballot.
 */
@XmlType(name = "BallotStatusType")
@XmlEnum
public enum BallotStatusType
{
    TO_VOTE,
    VOTED;

    /**
     * Returns the constant named v.
     */
    public static BallotStatusType fromValue(String v)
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
