package cin.soap.client;

import cin.net.NetworkConnection;
import cin.net.exceptions.ConnectTimeoutException;
import cin.net.exceptions.ConnectionRefusedException;
import cin.net.exceptions.ConnectionResetException;
import cin.net.exceptions.ForbiddenException;
import cin.net.exceptions.HttpException;
import cin.net.exceptions.InternalServerErrorException;
import cin.net.exceptions.NetworkException;
import cin.net.exceptions.NotFoundException;
import cin.net.exceptions.ReadResponseCodeTimeoutException;
import cin.net.exceptions.ReadResponseTimeoutException;
import cin.net.exceptions.SSLClientHandshakeException;
import cin.net.exceptions.SSLServerHandshakeException;
import cin.net.exceptions.ServiceTemporarilyUnavailableException;
import cin.net.exceptions.UnauthorizedException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.soap.SoapMessageProcessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.validation.Schema;

/**
 * Sends one SOAP request per call as an HTTP POST to the single url set on this instance. The
 * whole message is serialized into memory first so its exact length is known before the headers
 * are sent.
 */
public class SoapClientOperation extends NetworkConnection {

    protected SoapMessageProcessor soapMessageProcessor;
    /**
     * url of the server
     */
    protected URL url;

    // constructors

    /**
     * Creates an instance.
     *
     * @param jaxbContext the jaxbContext to use.
     */
    public SoapClientOperation(JAXBContext jaxbContext) {
        this.soapMessageProcessor = new SoapMessageProcessor(jaxbContext);
    }

    /**
     * Creates an instance.
     *
     * @param jaxbContext the jaxbContext to use.
     * @param validationSchema the schema to be used to validate the data.
     * @param validationType the type of validation.
     */
    public SoapClientOperation(JAXBContext jaxbContext, Schema validationSchema, int validationType) {
        this.soapMessageProcessor = new SoapMessageProcessor(jaxbContext, validationSchema,
                validationType);
    }

    // operations

    /**
     * Runs the operation.
     *
     * @param soapAction the soap action (which can be used by the server).
     * @param request the request.
     * @return the response.
     * @throws IOException an I/O error occurs opening the connection
     * @throws JAXBException if an error occurs writing the data.
     * @throws SoapFaultException see cause in case of generated fault
     * @throws NetworkException see cause on error
     */
    public synchronized SoapMessagePart call(String soapAction, SoapMessagePart request)
            throws IOException, JAXBException, SoapFaultException, NetworkException {
        // Synchronized so that concurrent calls on one instance run one at a time, since
        // runConnection reads the mutable url field.
        return runConnection(soapAction, request);
    }

    // public methods

    /**
     * Returns the JAXB context.
     *
     * @return the jaxb context
     */
    public JAXBContext getJaxbContext() {
        return this.soapMessageProcessor.getJaxbContext();
    }

    /**
     * Returns the url of server for the operation.
     *
     * @return the url
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Sets the url of server for the operation.
     *
     * @param urlString urlString
     * @throws MalformedURLException throw in url is malformed
     */
    public void setUrl(String urlString) throws MalformedURLException {
        setUrl(new URL(urlString));
    }

    /**
     * Sets the url of server for the operation.
     *
     * @param url url
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    // protected methods

    /**
     * Creates the connection for the specified url.
     *
     * @param url the url
     * @param soapAction if of action to request
     * @param requestContentLength the length of the content in the request
     * @return the connection
     * @throws IOException exception
     */
    protected HttpURLConnection createConnection(URL url, String soapAction, int requestContentLength)
            throws IOException {
        URLConnection urlConnection = super.createConnection(url);
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Connection " + urlConnection.getClass().getName() + " is not an instance of "
                    + HttpURLConnection.class.getName());
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("POST");

        connection.setRequestProperty("Content-Type", "text/xml");
        // This must equal the number of bytes later copied from the buffer, so it is taken from
        // the already serialized request.
        connection.setRequestProperty("Content-Length", String.valueOf(requestContentLength));
        // The SOAPAction header value is sent wrapped in double quotes.
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");

        // set the output to true, indicating you are outputting (uploading) POST
        // data
        connection.setDoOutput(true);

        connection.setDoInput(true);

        return connection;
    }

    /**
     * Runs the operation invoking the SOAP web service.
     *
     * @param soapAction the soap action (which can be used by the server).
     * @param request the request.
     * @return the response.
     * @throws IOException an I/O error occurs opening the connection
     * @throws JAXBException if an error occurs writing the data.
     * @throws SoapFaultException see cause in case of generated fault
     * @throws NetworkException see cause on error
     */
    protected SoapMessagePart runConnection(String soapAction, SoapMessagePart request)
            throws IOException, JAXBException, SoapFaultException, NetworkException {

        // Arguments are checked before any serialization or network work is done.
        if (url == null) {
            throw new NullPointerException("url not set");
        }

        if (soapAction == null) {
            throw new NullPointerException("soapAction cannot be null");
        }
        if (request == null) {
            throw new NullPointerException("request cannot be null");
        }

        HttpURLConnection connection = null;
        ByteArrayOutputStream baos = null;
        // The message is serialized before the connection is created because Content-Length must
        // be set as a request property first.
        try {
            // write to the request to a ByteArrayOutputStream to obtain the content
            // length
            baos = new ByteArrayOutputStream();

            SOAPMessage wmRequest = soapMessageProcessor.getSOAPMessage(request);
            wmRequest.writeTo(baos);
        } catch (SOAPException e) {
            // A message that cannot be built or written is reported as fault code 1001, with the
            // SOAPException as its cause.
            SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
            ex.initCause(e);
            throw ex;
        } finally {
            try {
                // The buffer is still read after closing; closing a ByteArrayOutputStream does not
                // discard its contents.
                baos.close();
            } catch (IOException e) {
            }
        }

        // create connection
        connection = createConnection(url, soapAction, baos.size());

        // try to connect to URL
        try {
            connection.connect();
        } catch (ConnectException ex) {
            // A refused connection is recognised only by its message text, compared
            // case-insensitively. Any other ConnectException becomes a generic NetworkException
            // that keeps the original as its cause.
            if ((ex.getMessage() != null) && ex.getMessage().toLowerCase().contains("connection refused")) {
                throw new ConnectionRefusedException(this.url);
            }
            NetworkException e = new NetworkException(this.url, "connect error");
            e.initCause(ex);
            throw e;
        } catch (UnknownHostException se) {
            throw new cin.net.exceptions.UnknownHostException(url, se.getMessage());
        } catch (SSLHandshakeException e) {
            throw new SSLServerHandshakeException(this.url, e);
        } catch (SocketTimeoutException se) {
            // Reports the configured connect timeout, in milliseconds, not the time actually
            // spent.
            throw new ConnectTimeoutException(url, connection.getConnectTimeout());
        }

        // The finally block disconnects on every outcome, including a successful return, so the
        // response is fully parsed before it is handed back.
        try {
            // Write request on output stream
            OutputStream out = connection.getOutputStream();
            try {
                baos.writeTo(out);
            } finally {
                out.close();
            }

            int code;
            try {
                // This is where the response is first read. A handshake failure here is reported
                // as a client handshake error, while one during connect is reported as a server
                // handshake error.
                code = connection.getResponseCode();
            } catch (SSLHandshakeException e) {
                throw new SSLClientHandshakeException(this.url, e);
            } catch (SocketException e) {
                // A SocketTimeoutException is not a SocketException, so this clause does not
                // capture the timeout handled below.
                if ((e.getMessage() != null) && e.getMessage().toLowerCase().contains("connection reset")) {
                    throw new ConnectionResetException(this.url);
                }
                NetworkException ex = new NetworkException(this.url, "connect error");
                ex.initCause(e);
                throw ex;
            } catch (SocketTimeoutException se) {
                throw new ReadResponseCodeTimeoutException(url, connection.getReadTimeout());
            }

            // Only 200 counts as success. Other 2xx codes fall through to the generic
            // HttpException.
            if (code == HttpURLConnection.HTTP_OK) { // 200

                String responseContentType = connection.getContentType();
                int responseContentLength = connection.getContentLength();
                InputStream in = connection.getInputStream();
                try {
                    // The match is case-insensitive and uses contains, so a value such as
                    // "text/xml; charset=utf-8" is accepted.
                    if ((responseContentType != null)
                            && responseContentType.toLowerCase().contains("text/xml")) {
                        try {
                            return soapMessageProcessor.getSOAPMessageObject(in);
                        } catch (SOAPException e) {
                            SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
                            ex.initCause(e);
                            throw ex;
                        }
                    } else {
                        // For a non-XML body, fault code 1002 carries the content type, and the
                        // body text becomes the cause's message.
                        SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_WRONG_CONTENT_TYPE_MESSAGE,
                                responseContentType);
                        ex.initCause(new IOException(readInputStream(in, responseContentLength)));
                        throw ex;
                    }
                } catch (SocketTimeoutException se) {
                    // A timeout while reading the body is reported separately from a timeout while
                    // waiting for the status code.
                    ReadResponseTimeoutException ex = new ReadResponseTimeoutException(url,
                            connection.getReadTimeout());
                    ex.initCause(se);
                    throw ex;
                }

            } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) { // 401
                throw new UnauthorizedException(this.url, httpUsername);

            } else if (code == HttpURLConnection.HTTP_FORBIDDEN) { // 403
                throw new ForbiddenException(this.url, httpUsername);

            } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500 (status code 500)

                // For a 500 with an XML body, the error stream is parsed. A SoapFaultException
                // raised while parsing reaches the caller unchanged. If parsing returns normally,
                // the call still fails with InternalServerErrorException.
                String responseContentType = connection.getContentType();

                if ((responseContentType != null)
                        && responseContentType.toLowerCase().contains("text/xml")) {
                    // read the fault message from the error stream
                    InputStream in = connection.getErrorStream();
                    try {
                        soapMessageProcessor.getSOAPMessageObject(in);
                        throw new InternalServerErrorException(this.url);
                    } catch (SOAPException e) {
                        SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
                        ex.initCause(e);
                        throw ex;
                    } catch (SoapFaultException e) {
                        throw e;
                    } catch (InternalServerErrorException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new InternalServerErrorException(this.url);
                    } finally {
                        in.close();
                    }

                } else {

                    throw new InternalServerErrorException(this.url);
                }

            } else if (code == HttpURLConnection.HTTP_UNAVAILABLE) { //503
                throw new ServiceTemporarilyUnavailableException(this.url);

            } else if (code == HttpURLConnection.HTTP_NOT_FOUND) { //404
                throw new NotFoundException(this.url);

            } else {
                throw new HttpException(this.url, code);
            }

        } finally {
            // close the connection
            connection.disconnect();
        }
    }
}
