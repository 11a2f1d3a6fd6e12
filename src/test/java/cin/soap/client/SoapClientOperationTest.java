/*
 * Drives SoapClientOperation and SoapClientOperationPool against an in-process HttpServer whose
 * paths answer with an echo, a SOAP fault, plain text or a bare HTTP status. A single operation
 * must send a quoted SOAPAction, unmarshal the answer, and turn faults, wrong content types, HTTP
 * errors and refused connections into their exception types. The pool tries its URLs in order,
 * skips URLs that failed at network level until they are cleared, and raises a server's fault at
 * once without marking its URL failed.
 */
package cin.soap.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cin.net.exceptions.ConnectionRefusedException;
import cin.net.exceptions.HttpException;
import cin.net.exceptions.InternalServerErrorException;
import cin.net.exceptions.NetworkException;
import cin.net.exceptions.NotFoundException;
import cin.net.exceptions.ServiceTemporarilyUnavailableException;
import cin.net.exceptions.UnauthorizedException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.soap.SoapMessageProcessor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SoapClientOperation and SoapClientOperationPool against a SOAP server on localhost.
 */
public class SoapClientOperationTest {

    /** The object sent and answered. */
    @XmlRootElement(name = "Echo")
    public static class Echo {
        /**
         * Public, so JAXB binds it as a child element by default and the echo handler can append
         * to it directly.
         */
        public String text;
    }

    /**
     * Knows only Echo, so Echo is the only body the processor and the operations built on this
     * context can marshal.
     */
    private JAXBContext context;
    private SoapMessageProcessor processor;
    private HttpServer server;
    /**
     * SOAPAction header of the last request to /echo, written on the server thread and checked
     * after the call returns.
     */
    private String soapAction;

    @Before
    public void startServer() throws Exception {
        context = JAXBContext.newInstance(Echo.class);
        processor = new SoapMessageProcessor(context);
        server = HttpServer.create(new InetSocketAddress(0), 0);
        // "/echo" answers the Echo with "!" appended, "/fault" a fault with code 703, "/text" plain
        // text; any other path "/NNN" answers status NNN with no body.
        server.createContext("/echo", ex -> {
            soapAction = ex.getRequestHeaders().getFirst("SOAPAction");
            try {
                SoapMessagePart part = processor.getSOAPMessageObject(ex.getRequestBody());
                ((Echo) part.getBodyElements().get("Echo")).text += "!";
                // The same processor parses the request and rebuilds the answer from the edited
                // part, so the reply is the request with its text changed.
                answer(ex, 200, "text/xml", processor.getSOAPMessage(part));
            } catch (Exception e) {
                // The handler may throw only IOException, so other failures are rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        server.createContext("/fault", ex -> {
            try {
                // Status 500 with a text/xml fault body, so the client has to read the fault
                // instead of treating it as a plain HTTP error.
                answer(ex, 500, "text/xml", processor.createFaultMessage(new SoapFaultException(SoapFaultException.CODE_NOT_TRUSTABLE_CERTIFICATE), "Echo"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        server.createContext("/text", ex -> answer(ex, 200, "text/plain", "not xml"));
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            // The path without its leading slash is the status, so /404 answers 404; a length of
            // -1 sends no body.
            ex.sendResponseHeaders(Integer.parseInt(ex.getRequestURI().getPath().substring(1)), -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Buffers the whole body first because sendResponseHeaders needs its exact length before any
     * byte is written; a SOAPMessage is written as XML, anything else as its string form.
     */
    private static void answer(HttpExchange ex, int code, String type, Object body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", type);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            if (body instanceof SOAPMessage) {
                ((SOAPMessage) body).writeTo(bytes);
            } else {
                bytes.write(body.toString().getBytes());
            }
        } catch (SOAPException e) {
            throw new IOException(e);
        }
        ex.sendResponseHeaders(code, bytes.size());
        try (OutputStream out = ex.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private URL url(String path) throws Exception {
        return new URL("http://localhost:" + server.getAddress().getPort() + path);
    }

    /** A localhost url where nothing listens. */
    private static URL refusedUrl() throws Exception {
        // Binds a free port and closes the socket on return, so the URL points at a port that no
        // longer has a listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return new URL("http://localhost:" + socket.getLocalPort() + "/");
        }
    }

    private static SoapMessagePart request(String text) {
        Echo echo = new Echo();
        echo.text = text;
        SoapMessagePart part = new SoapMessagePart();
        part.addBodyElement("Echo", echo);
        return part;
    }

    private static String text(SoapMessagePart answer) {
        return ((Echo) answer.getBodyElements().get("Echo")).text;
    }

    /** Calls the url and returns what the call threw. */
    private Exception failure(URL url) throws Exception {
        SoapClientOperation operation = new SoapClientOperation(context);
        operation.setUrl(url);
        try {
            // Only the two expected failure kinds are caught; any other exception escapes and
            // fails the test.
            operation.call("Echo", request("x"));
        } catch (SoapFaultException | NetworkException e) {
            return e;
        }
        fail("no exception from " + url);
        return null;
    }

    @Test
    public void callSendsTheObjectAndUnmarshalsTheAnswer() throws Exception {
        SoapClientOperation operation = new SoapClientOperation(context);
        operation.setUrl(url("/echo"));
        assertEquals("hi!", text(operation.call("Echo", request("hi"))));
        // The operation name in double quotes is what the request carries as its action.
        assertEquals("\"Echo\"", soapAction);
    }

    @Test
    public void faultsAndHttpErrorsBecomeTheirExceptions() throws Exception {
        assertEquals(SoapFaultException.CODE_NOT_TRUSTABLE_CERTIFICATE, ((SoapFaultException) failure(url("/fault"))).getErrorCode());
        Exception wrongType = failure(url("/text"));
        // A text/plain answer is refused with the wrong-content-type code, and the body the server
        // sent becomes the message of the cause.
        assertEquals(SoapFaultException.CODE_WRONG_CONTENT_TYPE_MESSAGE, ((SoapFaultException) wrongType).getErrorCode());
        assertEquals("not xml", wrongType.getCause().getMessage());
        Class<?>[] expected = { UnauthorizedException.class, NotFoundException.class,
                InternalServerErrorException.class, ServiceTemporarilyUnavailableException.class };
        int[] codes = { 401, 404, 500, 503 };
        // Each status maps to its own HttpException subclass that keeps the code and names the
        // called URL; for example /404 gives NotFoundException with code 404.
        for (int i = 0; i < codes.length; i++) {
            Exception e = failure(url("/" + codes[i]));
            assertEquals(expected[i], e.getClass());
            assertEquals(codes[i], ((HttpException) e).getCode());
            assertTrue(e.getMessage(), e.getMessage().contains(url("/" + codes[i]).toString()));
        }
        // Nothing listens on the port, so the connection fails before any HTTP status exists.
        assertEquals(ConnectionRefusedException.class, failure(refusedUrl()).getClass());
    }

    @Test
    public void poolSkipsAFailedUrlUntilCleared() throws Exception {
        SoapClientOperationPool pool = new SoapClientOperationPool(context);
        URL refused = refusedUrl();
        pool.setUrls(Arrays.asList(refused, url("/echo")));
        // The refused URL is tried first and recorded as failed, and the call succeeds on the echo
        // URL.
        assertEquals("a!", text(pool.call("Echo", request("a"))));
        assertEquals(Collections.singletonList(refused), pool.getFailedUrls());
        pool.call("Echo", request("b"));
        // The second call skips the failed URL, so it records no exception; after clearing, the
        // refused URL is tried again and its one failure is recorded.
        assertTrue(pool.getExceptions().isEmpty());
        pool.clearFailedUrls();
        pool.call("Echo", request("c"));
        assertEquals(1, pool.getExceptions().size());
    }

    @Test
    public void poolRaisesTheFaultOfAServerAndKeepsItsUrl() throws Exception {
        SoapClientOperationPool pool = new SoapClientOperationPool(context);
        pool.setUrls(Arrays.asList(url("/fault"), url("/echo")));
        try {
            pool.call("Echo", request("a"));
            fail();
        } catch (SoapFaultException e) {
            assertEquals(SoapFaultException.CODE_NOT_TRUSTABLE_CERTIFICATE, e.getErrorCode());
        }
        // A fault is an answer from a working server, so the pool raises it at once instead of
        // moving on to /echo, and its URL stays out of the failed list.
        assertTrue(pool.getFailedUrls().isEmpty());
    }

    @Test
    public void poolMovesPastAnErrorWithoutBodyAndFailsWhenNoUrlAnswers() throws Exception {
        SoapClientOperationPool pool = new SoapClientOperationPool(context);
        pool.setUrls(Arrays.asList(url("/500"), url("/echo")));
        // A 500 with no body counts as a network failure, unlike the fault body of /fault, so the
        // pool moves on to /echo and records /500 as failed.
        assertEquals("a!", text(pool.call("Echo", request("a"))));
        assertEquals(Collections.singletonList(url("/500")), pool.getFailedUrls());
        pool.setUrls(Arrays.asList(url("/503"), refusedUrl()));
        try {
            pool.call("Echo", request("b"));
            fail();
        } catch (NetworkException e) {
            // Neither URL answers, so one exception per URL is collected before NetworkException
            // is thrown.
            assertEquals(2, pool.getExceptions().size());
        }
    }
}
