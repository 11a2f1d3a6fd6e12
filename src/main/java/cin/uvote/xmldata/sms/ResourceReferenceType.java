/*
 * One constant per XSLT resource that renders voting data to the voter; each constant marshals as
 * its own name.
 */
package cin.uvote.xmldata.sms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The XSLT resources that render the voting data to the voter.
 */
@XmlType(name = "ResourceReferenceType")
@XmlEnum
public enum ResourceReferenceType
{
    VOTER_XSLT,
    ELECTION_XSLT,
    CANDIDATE_XSLT,
    AFFILIATION_XSLT,
    REFERENDUM_OPTION_XSLT,
    CASTVOTE_XSLT
}
