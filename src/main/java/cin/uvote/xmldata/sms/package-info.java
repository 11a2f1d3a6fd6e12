/**
 * References to the resources of the voting client.
 */
@XmlSchema(namespace = "urn:cin:uvote:xmldata:sms", elementFormDefault = XmlNsForm.QUALIFIED)
package cin.uvote.xmldata.sms;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
