/*
 * Named EML type for the officer of an election group; it declares no fields, so JAXB writes it
 * without content and keeps no child content it reads.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Officer responsible for an election group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponsibleOfficerStructure")
public class ResponsibleOfficerStructure implements Serializable
{
    private static final long serialVersionUID = -8302193421795284035L;

}
