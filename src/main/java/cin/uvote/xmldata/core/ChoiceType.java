/*
 * Lists what the contests of an election offer; in XML each constant is written as its own name,
 * so renaming one changes the documents it reads and writes.
 */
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
    REFERENDUM_OPTIONS
}
