package cin.soap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.dom.DOMResult;
import javax.xml.validation.Schema;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Converts JAXB-annotated objects to SOAP messages and back. Schema validation is optional and can
 * be applied on input, on output or on both.
 */
public class SoapMessageProcessor {

    /**
     * the associated JAXBContext
     */
    private JAXBContext context;
    /**
     * Schema used for validation
     */
    private Schema validationSchema;
    /**
     * Schema validation options.
     */
    private int validationType;
    /**
     * Schema validation type: Input
     */
    public final static int INPUT_SCHEMA_VALIDATION = 1;
    /**
     * Schema validation type: Output
     */
    public final static int OUTPUT_SCHEMA_VALIDATION = 2;
    /**
     * Schema validation type: Input and Output
     */
    public final static int INPUT_AND_OUTPUT_SCHEMA_VALIDATION = INPUT_SCHEMA_VALIDATION | OUTPUT_SCHEMA_VALIDATION;

    /**
     * Creates a new {@link SoapMessageProcessor} associated to a {@link JAXBContext} object.
     *
     * @param context
     */
    public SoapMessageProcessor(JAXBContext context) {
        // No schema is given, so validationType stays 0 and no validation happens in either
        // direction.
        this.context = context;
    }

    /**
     * Creates a new {@link SoapMessageProcessor} associated to the a {@link JAXBContext} and a {@link Schema} object.
     *
     * @param jaxbContext      the {@link JAXBContext} object to be used to build the SOAP message
     * @param validationSchema the {@link Schema} object to be used to validate the input and output SOAPmessage
     * @param validationType   the validation behaviour for the processor: input validation, output validation or input + output validation
     */
    public SoapMessageProcessor(JAXBContext jaxbContext, Schema validationSchema, int validationType) {
        if (validationSchema == null) {
            throw new NullPointerException("Validation schema cannot be null");
        }
        // Values 0 to 3 are accepted. 0 disables validation even when a schema is given.
        if (validationType < 0 || validationType > INPUT_AND_OUTPUT_SCHEMA_VALIDATION) {
            throw new IllegalArgumentException("validation type value not valid");
        }
        this.context = jaxbContext;
        this.validationSchema = validationSchema;
        this.validationType = validationType;
    }
    /**
     * The maximum length of the message.
     */
    private int maxInputSize = Integer.MAX_VALUE;
    /**
     * The {@link SOAPFactory} object from which the SOAP elements are created.
     */
    private SOAPFactory soapFactory;
    /**
     * The {@link MessageFactory} object from which the {@link SOAPMessage} objects are created.
     */
    private MessageFactory messageFactory;

    /**
     * Creates a {@link SOAPMessage} object encapsulating a SOAPFault message from an exception.
     *
     *
     * @param we   is the {@link SoapFaultException} object
     * @param SOAPAction is the name used as fault code
     * @return the SOAP message
     * @throws SOAPException is thrown in case of problems during the creation of the message.
     */
    public SOAPMessage createFaultMessage(SoapFaultException we, String SOAPAction)
            throws SOAPException {
        // create the new empty message
        SOAPMessage message = getMessageFactory().createMessage();
        SOAPBody body = message.getSOAPBody();
        // fill the message with the exception message
        SOAPFault fault = body.addFault();
        // The fault code is qualified with the SOAP 1.1 envelope namespace and has an empty
        // prefix. Its local name is the SOAPAction argument.
        fault.setFaultCode(getSOAPFactory().createName(SOAPAction, "",
                "http://schemas.xmlsoap.org/soap/envelope/"));
        // The numeric error code travels in the fault actor as a decimal string, for example
        // "703". createSOAPFaultException reads it back from there.
        fault.setFaultActor(String.valueOf(we.getErrorCode()));
        // getMessage already includes the "(reference)" suffix when a reference was set.
        fault.setFaultString(we.getMessage());
        message.saveChanges();
        return message;
    }

    /**
     * Returns the associated JAXBContext.
     *
     * @return an {@link JAXBContext} object
     */
    public JAXBContext getJaxbContext() {
        return this.context;
    }

    /**
     * Gets the SOAP serialization of a SoapMessagePart object.
     *
     * @param soapMessagePart the object to be serialized
     * @return a SOAP message encapsulating the object
     * @throws SOAPException         if the SOAP message cannot be created
     * @throws SoapFaultException    if the message part has no body elements
     * @throws JAXBException if an <code>JAXBException</code> occurs
     */
    public SOAPMessage getSOAPMessage(SoapMessagePart soapMessagePart)
            throws SOAPException, SoapFaultException, JAXBException {
        // checks if there are any object to be marshalled into the message body
        Hashtable<String, Object> bodyElements = soapMessagePart.getBodyElements();
        // The body needs at least one element. The header may be empty.
        if (bodyElements.isEmpty()) {
            throw new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE,"SOAPMessage body cannot be null");
        }
        // creates a new SOAPMessage
        SOAPMessage message = getMessageFactory().createMessage();
        // Iterate to fill the body with the element list
        Enumeration<Object> en = bodyElements.elements();
        SOAPBody soapBody = message.getSOAPBody();
        // Hashtable enumerates values in no defined order, so the child order need not match
        // insertion order.
        while (en.hasMoreElements()) {
            soapBody.addChildElement(this.createSOAPElement(en.nextElement()));
        }
        // Do the same actions for the header list
        Hashtable<String, Object> headerElements = soapMessagePart.getHeaderElements();
        SOAPHeader soapHeader = message.getSOAPHeader();
        // iterate to fill the header with the element list
        en = headerElements.elements();
        while (en.hasMoreElements()) {
            soapHeader.addChildElement(this.createSOAPElement(en.nextElement()));
        }
        // saves the changes made to the message
        message.saveChanges();
        return message;
    }

    /**
     * Gets the deserialization of a SOAP message encapsulated in an
     * {@link InputStream} object.
     *
     * @param ISoapMessage is the {@link InputStream} object where the SOAP message is stored
     * @return the deserilized message
     * @throws SOAPException      if any exception should occur while creating the {@link SOAPMessage} from the {@link InputStream}
     * @throws SoapFaultException if the SOAP body contains a Fault or if the body or header content cannot be unmarshalled
     * @throws IOException        if a problem occurs while reading the stream or if the size limit is exceeded
     * @throws JAXBException      if an <code>JAXBException</code> occurs
     */
    public SoapMessagePart getSOAPMessageObject(InputStream ISoapMessage)
            throws SOAPException, SoapFaultException,
            IOException, JAXBException {
        // just format the header for the new message
        MimeHeaders me = new MimeHeaders();
        // The content type is fixed to text/xml in UTF-8, the SOAP 1.1 type, whatever the
        // transport declared.
        me.addHeader("Content-Type", "text/xml;charset=UTF-8");
        // instantiates the object
        SizedInputStream sizedIn = new SizedInputStream(ISoapMessage);
        // The wrapper enforces maxInputSize on every byte the message factory pulls from the
        // stream.
        SOAPMessage responseMessage = this.getMessageFactory().createMessage(me, sizedIn);
        // return the response message object
        return this.getSOAPMessageObject(responseMessage);
    }

    /**
     * Gets the deserialization of a SOAP message. The method handles the transformation of the {@link SOAPMessage} into Java object.<br>
     * All the {@link Object} objects stored in the {@link SoapMessagePart} object are the deserialized representation of the XML within the SOAPBody of the SOAP message. If the SOAP message object contains SOAP Headers, then the {@link SoapMessagePart} object will contain all the header deserialized objects.
     *
     * @param soapMessage is the SOAP message that must be deserialized
     * @return the message part object containing deserialized objects referencing the SOAP message
     * @throws SOAPException                     if any exception should occur when accessing the SOAP Body XML content
     * @throws SoapFaultException                if the SOAP body is missing or contains a fault, or if the body or the header cannot be unmarshalled
     * @throws JAXBException                     if the unmarshaller cannot be created
     */
    public synchronized SoapMessagePart getSOAPMessageObject(SOAPMessage soapMessage)
            throws SoapFaultException, SOAPException, JAXBException {
        // gets the body of the given message, if any
        SOAPBody soapBody = soapMessage.getSOAPBody();
        if (soapBody == null) {
            throw new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE,"SOAP Message Body cannot be null");
        }
        // checks if the body contains a SOAP fault
        if (soapBody.hasFault()) {
            // A received fault is turned into a thrown exception instead of a parsed part. Its
            // code is taken from the fault actor.
            throw this.createSOAPFaultException(soapBody.getFault());
        }
        // get the associated Unmarshaller object
        Unmarshaller um = this.context.createUnmarshaller();
        // sets the schema for input validation
        if (this.validationType == INPUT_SCHEMA_VALIDATION
                || this.validationType == INPUT_AND_OUTPUT_SCHEMA_VALIDATION) {
            // With a schema set, a validation failure surfaces as a JAXBException from unmarshal.
            um.setSchema(this.validationSchema);
        }
        SoapMessagePart part = new SoapMessagePart();
        // get the body child elements and deserializes them
        NodeList nl = soapBody.getChildNodes();
        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                Node n = nl.item(i);
                // Text and comment nodes, such as whitespace between elements, are skipped.
                if (n instanceof Element) {
                    Object o = null;
                    try {
                        o = um.unmarshal(n);
                    } catch (javax.xml.bind.JAXBException e) {
                        // The messages of the whole cause chain are joined with "; ", so detail
                        // held in nested causes reaches the fault text. The header branch below
                        // uses only the top message.
                        String message = e.getMessage();
                        Throwable cause = e.getCause();
                        while (cause != null) {
                            message += "; " + cause.getMessage();
                            cause = cause.getCause();
                        }
                        SoapFaultException ex = new SoapFaultException(
                                SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE, message);
                        ex.initCause(e);
                        throw ex;
                    }
                    // Body objects are keyed by the element's local name.
                    part.addBodyElement(n.getLocalName(), o);
                }
            }
        }
        // get the header elements and deserializes them
        SOAPHeader soapHeader = soapMessage.getSOAPHeader();
        // A message without a header yields a part with no header elements.
        if (soapHeader != null) {
            nl = soapHeader.getChildNodes();
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Node n = nl.item(i);
                    if (n instanceof Element) {
                        Object o = null;
                        try {
                            o = um.unmarshal(n);
                        } catch (javax.xml.bind.JAXBException e) {
                            SoapFaultException ex = new SoapFaultException(
                                    SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE, e.getMessage());
                            ex.initCause(e);
                            throw ex;
                        }
                        part.addHeaderElement(n.getLocalName(), o);
                    }
                }
            }
        }
        // returns the deserialized message
        return part;
    }

    /**
     * Sets the maximum length of the message. If the byte length of the message exceeds <code>maxInputSize</code>, a {@link IOException} will be thrown during its creation.
     * @param maxInputSize int value indicating the maximum bytes the message can contain
     */
    public void setMaxInputSize(int maxInputSize) {
        // The check in SizedInputStream uses "greater than", so exactly maxInputSize bytes are
        // still allowed. The default is Integer.MAX_VALUE.
        this.maxInputSize = maxInputSize;
    }

    /**
     * Creates a {@link SOAPElement} object from an {@link Object} object to be marshalled.
     * <p/>
     * Only JAXB annotated classes can be marshalled into {@link SOAPElement}.
     *
     * @param obj
     * @return a SOAPElement representing an XML document
     * @throws SOAPException         if the new SOAPElement cannot be created
     * @throws SoapFaultException    declared for subclasses
     * @throws JAXBException if the object cannot be marshalled
     */
    protected synchronized SOAPElement createSOAPElement(Object obj)
            throws SOAPException, SoapFaultException, JAXBException {
        if (obj == null) {
            throw new NullPointerException("Cannot create SOAPElement from null object");
        }
        // create a new SOAPElement and a DOMSource to be marshalled.
        SOAPElement s = this.getSOAPFactory().createElement("Content");
        DOMResult d = new DOMResult(s);
        // A new marshaller is created on each call, since JAXB marshallers are not meant to be
        // shared across threads.
        Marshaller m = this.context.createMarshaller();
        if (this.validationType == OUTPUT_SCHEMA_VALIDATION
                || this.validationType == INPUT_AND_OUTPUT_SCHEMA_VALIDATION) {
            m.setSchema(this.validationSchema);
        }
        m.marshal(obj, d);
        // return the content of the element (marshal serializes with a leading tag)
        return (SOAPElement) s.getChildElements().next();
    }

    /**
     * Creates a {@link SoapFaultException} from a {@link SOAPFault}. The fault actor is read as the error code (0 if it is not a number).
     *
     * @param soapFault the soap fault
     * @return the  {@link SoapFaultException} object
     * @throws SOAPException
     */
    protected SoapFaultException createSOAPFaultException(SOAPFault soapFault)
            throws SOAPException {
        int code = 0;
        try {
            // A null or non-numeric fault actor leaves the code at 0. For example, the actor "abc"
            // gives code 0.
            code = Integer.parseInt(soapFault.getFaultActor());
        } catch (Exception ex) {
        }
        // The fault code becomes the reference, so the message reads "faultString (faultCode)".
        return new SoapFaultException(code, soapFault.getFaultString(),
                soapFault.getFaultCode());
    }

    private MessageFactory getMessageFactory() throws SOAPException {
        // Created lazily and then reused for the lifetime of this processor.
        if (this.messageFactory == null) {
            this.messageFactory = MessageFactory.newInstance();
        }
        return messageFactory;
    }

    /**
     * @return
     * @throws SOAPException
     */
    private SOAPFactory getSOAPFactory() throws SOAPException {
        if (this.soapFactory == null) {
            this.soapFactory = SOAPFactory.newInstance();
        }
        return this.soapFactory;
    }

    /**
     * {@link InputStream} wrapper used to set a maximum bytes limit during the
     * read of the stream.
     */
    class SizedInputStream extends InputStream {

        /**
         * A running total for the whole stream. It is never reset.
         */
        private int byteSize = 0;
        private InputStream in;

        /**
         * Creates a new instance
         *
         * @param in
         */
        public SizedInputStream(InputStream in) {
            super();
            this.in = in;
        }

        /**
         * @return the byteSize
         */
        public int getByteSize() {
            return byteSize;
        }

        /**
         * Maintains the byte counter during the read
         */
        @Override
        public int read() throws IOException {
            // Only the single-byte read is overridden. InputStream's default bulk reads call this
            // method, so every byte is counted.
            int read = this.in.read();
            if (read != -1) {
                this.byteSize++;
            }
            // The end-of-stream marker is not counted. With a limit of 5, reading the sixth byte
            // throws.
            if (this.byteSize > SoapMessageProcessor.this.maxInputSize) {
                throw new IOException(
                        "Size limit of " + SoapMessageProcessor.this.maxInputSize
                        + " exceeded");
            }
            return read;
        }
    }
}
