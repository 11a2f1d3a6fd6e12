/*
 * Round-trips a SOAP fault through SoapMessageProcessor: createFaultMessage builds a fault from a
 * SoapFaultException, and getSOAPMessageObject, reading it back, throws an exception with the same
 * error code instead of returning a body. It also checks that setMaxInputSize makes reading fail
 * once the stream exceeds the limit.
 */
package cin.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.soap.SOAPException;

import org.junit.Test;

/**
 * Fault messages and the input size limit of SoapMessageProcessor.
 */
public class SoapMessageProcessorTest {

    /** A fault message has no body object to unmarshal, so no JAXB context is needed. */
    private final SoapMessageProcessor processor = new SoapMessageProcessor(null);

    /**
     * Serializes the fault to bytes so each test reads it from a fresh stream; the second argument
     * ends up at the end of the reference the fault carries.
     */
    private byte[] faultMessage() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        processor.createFaultMessage(new SoapFaultException(SoapFaultException.CODE_NOT_TRUSTABLE_CERTIFICATE), "Vote").writeTo(out);
        return out.toByteArray();
    }

    @Test
    public void faultMessageReadsBackAsItsException() throws Exception {
        try {
            processor.getSOAPMessageObject(new ByteArrayInputStream(faultMessage()));
            fail();
        } catch (SoapFaultException e) {
            assertEquals(SoapFaultException.CODE_NOT_TRUSTABLE_CERTIFICATE, e.getErrorCode());
            assertTrue(e.getMessage(), e.getMessage().startsWith("Not trustable certificate ("));
            assertTrue(e.getReference(), e.getReference().endsWith("Vote"));
        }
    }

    @Test
    public void maxInputSizeRefusesALargerMessage() throws Exception {
        byte[] message = faultMessage();
        // One byte below the message length, so reading goes over the limit by exactly one byte.
        processor.setMaxInputSize(message.length - 1);
        try {
            processor.getSOAPMessageObject(new ByteArrayInputStream(message));
            fail();
        } catch (SOAPException e) {
            // SAAJ reads the whole stream at once and wraps the limit's IOException.
            assertTrue(e.getCause().getMessage().contains("Size limit of " + (message.length - 1) + " exceeded"));
        }
    }
}
