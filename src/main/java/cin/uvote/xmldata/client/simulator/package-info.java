/**
 * Configuration of the simulated election office.
 */
@XmlSchema(namespace = "urn:cin:uvote:xmldata:client:simulator", elementFormDefault = XmlNsForm.QUALIFIED)
package cin.uvote.xmldata.client.simulator;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
