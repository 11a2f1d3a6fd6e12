/**
 * Data the voting client shows to the voter.
 */
@XmlSchema(namespace = "urn:cin:uvote:xmldata:client:voting", elementFormDefault = XmlNsForm.QUALIFIED)
package cin.uvote.xmldata.client.voting;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
