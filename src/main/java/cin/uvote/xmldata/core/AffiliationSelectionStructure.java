/*
 * Named JAXB type AffiliationSelectionStructure with no fields and no root element, so it carries
 * no data and is marshalled only as the type of another element.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selection of an affiliation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AffiliationSelectionStructure")
public class AffiliationSelectionStructure implements Serializable
{
    private static final long serialVersionUID = -2593840482869305339L;

}
