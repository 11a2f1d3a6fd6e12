/**
 * Voting data of the election office.
 */
@XmlSchema(namespace = "urn:cin:uvote:xmldata:core", elementFormDefault = XmlNsForm.QUALIFIED)
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
