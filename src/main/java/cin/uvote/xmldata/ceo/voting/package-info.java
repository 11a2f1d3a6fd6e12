/**
 * Requests and responses exchanged with the election office.
 */
@XmlSchema(namespace = "urn:cin:uvote:xmldata:ceo:voting", elementFormDefault = XmlNsForm.QUALIFIED)
package cin.uvote.xmldata.ceo.voting;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
