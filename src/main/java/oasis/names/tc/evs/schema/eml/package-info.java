/**
 * Election Markup Language structures that the voting data share.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:evs:schema:eml", elementFormDefault = XmlNsForm.QUALIFIED)
package oasis.names.tc.evs.schema.eml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
