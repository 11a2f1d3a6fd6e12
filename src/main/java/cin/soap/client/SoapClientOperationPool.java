package cin.soap.client;

import cin.net.exceptions.ForbiddenException;
import cin.net.exceptions.NetworkException;
import cin.net.exceptions.ReadResponseTimeoutException;
import cin.net.exceptions.UnauthorizedException;
import cin.soap.SoapFaultException;
import cin.soap.SoapMessagePart;
import cin.utility.StreamManager;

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
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.validation.Schema;

/**
 * Tries each configured url in list order until one returns a response. A url that fails at the
 * connection level is added to failedUrls and is skipped on every later call until clearFailedUrls
 * is called.
 */
public class SoapClientOperationPool extends SoapClientOperation {

    /**
     * failedUrls
     */
    protected List<URL> failedUrls;
    /**
     * logger
     */
    protected Logger logger;
    /**
     * the web service urls available for connection by default
     */
    protected List<URL> urls;
    /**
     * Holds only the failures of the most recent call, because it is replaced at the start of each
     * call. It is null before the first call.
     */
    private List<Exception> exceptions;

    // constructors

    /**
     * Creates an instance.
     *
     * @param jaxbContext the jaxbContext to use.
     */
    public SoapClientOperationPool(JAXBContext jaxbContext) {
        super(jaxbContext);

        this.failedUrls = new ArrayList<URL>();
        this.logger = Logger.getLogger(SoapClientOperationPool.class.getName());
        this.urls = new ArrayList<URL>();
    }

    /**
     * Creates an instance.
     *
     * @param jaxbContext the jaxbContext to use.
     * @param validationSchema the schema to be used to validate the data.
     * @param validationType the type of validation.
     */
    public SoapClientOperationPool(JAXBContext jaxbContext, Schema validationSchema, int validationType) {
        super(jaxbContext, validationSchema, validationType);

        this.failedUrls = new ArrayList<URL>();
        this.logger = Logger.getLogger(SoapClientOperationPool.class.getName());
        this.urls = new ArrayList<URL>();
    }

    // public methods

    /**
     * Clear list of failed connections.
     */
    public void clearFailedUrls() {
        this.failedUrls.clear();
    }

    /**
     * Returns the list of failed connections.
     *
     * @return the failed urls
     */
    public List<URL> getFailedUrls() {
        // Returns the live list, so changes made by the caller affect which urls are skipped.
        return this.failedUrls;
    }

    /**
     * Returns the logger.
     *
     * @return the logger
     */
    public Logger getLogger() {
        return this.logger;
    }

    /**
     * Returns the list of web service urls.
     *
     * @return the urls
     */
    public List<URL> getUrls() {
        return this.urls;
    }

    /**
     * Sets the logger used to report failed connections.
     *
     * @param logger the logger to set
     */
    public void setLogger(Logger logger) {
        if (logger == null) {
            throw new NullPointerException("Logger cannot be null");
        }
        this.logger = logger;
    }

    /**
     * Sets the web service urls to connect to.
     *
     * @param webServiceURLs list of urls
     */
    public void setUrls(List<URL> webServiceURLs) {
        this.urls.clear();
        this.urls.addAll(webServiceURLs);
    }

    /**
     * Sets the web service urls to connect to.
     *
     * @param webServiceURLs list of url strings
     */
    public void setUrlStrings(List<String> webServiceURLs) throws MalformedURLException {
        // The list is cleared first, so a malformed entry leaves it holding only the entries that
        // came before it.
        this.urls.clear();
        for (int i = 0; i < webServiceURLs.size(); i++) {
            this.urls.add(new URL(webServiceURLs.get(i)));
        }
    }

    /**
     * Returns the exceptions on failed connections
     *
     * @return list of exceptions
     */
    public List<Exception> getExceptions() {
        return exceptions;
    }

    @Override
    protected SoapMessagePart runConnection(String soapAction,
            SoapMessagePart request) throws IOException, JAXBException,
            SoapFaultException, NetworkException {

        exceptions = new ArrayList<Exception>();

        // An empty list fails here. If every url is already in failedUrls, nothing is attempted
        // and the call ends with a NetworkException.
        if (urls.size() < 1) {
            throw new IOException("no url set");
        }

        if (soapAction == null) {
            throw new NullPointerException("soapAction cannot be null");
        }
        if (request == null) {
            throw new NullPointerException("request cannot be null");
        }

        Iterator<URL> urlIterator = this.urls.iterator();

        while (urlIterator.hasNext()) {

            // Sets the inherited url field to the url being tried. After the call it still holds
            // the last url visited.
            url = urlIterator.next();

            boolean connected = false;
            HttpURLConnection connection = null;
            ByteArrayOutputStream baos = null;
            // The request is serialized again for each url that is actually tried.
            if (!failedUrls.contains(url)) {
                try {
                    // write to the request to a ByteArrayOutputStream to obtain the content
                    // length
                    baos = new ByteArrayOutputStream();

                    SOAPMessage wmRequest = soapMessageProcessor.getSOAPMessage(request);
                    wmRequest.writeTo(baos);
                } catch (SOAPException e) {
                    SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
                    ex.initCause(e);
                    throw ex;
                } finally {
                    try {
                        baos.close();
                    } catch (IOException e) {
                    }
                }

                // create connection
                connection = createConnection(url, soapAction, baos.size());

                // try to connect to URL
                try {
                    connection.connect();
                    connected = true;
                } catch (ConnectException e) {
                    // Connection-level failures are logged, recorded and marked failed, and the
                    // loop moves on to the next url.
                    logger.severe(url + ": " + e.getMessage());
                    exceptions.add(e);
                    failedUrls.add(url);
                } catch (UnknownHostException se) {
                    // An unknown host ends the whole call instead of moving on to the next url.
                    throw new cin.net.exceptions.UnknownHostException(url, se.getMessage());
                } catch (SSLHandshakeException e) {
                    logger.severe(url + ": " + e.getMessage());
                    exceptions.add(e);
                    failedUrls.add(url);
                } catch (SocketTimeoutException se) {
                    logger.severe(url + ": connect timeout (exceded "
                            + connection.getConnectTimeout() + " ms)");
                    exceptions.add(se);
                    failedUrls.add(url);
                }
            }

            // connected stays false when the url was skipped or the connect failed. In that case
            // no request is written.
            if (connected) {

                try {
                    // Write request on output stream
                    OutputStream out = connection.getOutputStream();
                    try {
                        baos.writeTo(out);
                    } finally {
                        out.close();
                    }

                    // -1 means no status code was obtained. The continue below still runs the
                    // finally block, which disconnects.
                    int code = -1;
                    try {
                        code = connection.getResponseCode();
                    } catch (SSLHandshakeException e) {
                        logger.severe(url + ": " + e.getMessage());
                        exceptions.add(e);
                        failedUrls.add(url);
                    } catch (SocketException e) {
                        logger.severe(url + ": " + e.getMessage());
                        exceptions.add(e);
                        failedUrls.add(url);
                    } catch (SocketTimeoutException se) {
                        logger.severe(url + ": read response code timeout (exceded " + connection.getReadTimeout() + " ms)");
                        exceptions.add(se);
                        failedUrls.add(url);
                    }

                    if (code == -1) {
                        // passes to next url in collection
                        continue;

                    } else if (code == HttpURLConnection.HTTP_OK) { // 200

                        String responseContentType = connection.getContentType();
                        int responseContentLength = connection.getContentLength();
                        InputStream in = connection.getInputStream();
                        try {
                            // A 200 with a missing or non-XML content type ends the call with
                            // fault 1002. The remaining urls are not tried.
                            if ((responseContentType == null) || !responseContentType.toLowerCase().contains("text/xml")) {
                                SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_WRONG_CONTENT_TYPE_MESSAGE,
                                        responseContentType);
                                ex.initCause(new IOException(readInputStream(in, responseContentLength)));
                                throw ex;
                            }

                            try {
                                return soapMessageProcessor.getSOAPMessageObject(in);
                            } catch (SOAPException e) {
                                SoapFaultException ex = new SoapFaultException(SoapFaultException.CODE_MALFORMED_SOAP_MESSAGE);
                                ex.initCause(e);
                                throw ex;
                            }

                        } catch (SocketTimeoutException se) {
                            ReadResponseTimeoutException ex = new ReadResponseTimeoutException(url,
                                    connection.getReadTimeout());
                            ex.initCause(se);
                            throw ex;
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }

                    } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) { // 401
                        // 401 and 403 end the call immediately and do not mark the url as failed.
                        throw new UnauthorizedException(url, httpUsername);

                    } else if (code == HttpURLConnection.HTTP_FORBIDDEN) { // 403
                        throw new ForbiddenException(url, httpUsername);

                    } else {
                        // Every other status, including 500, 503 and 404, is treated as a failure
                        // of this url. The error body is logged and kept as an IOException, and
                        // the next url is tried. A SOAP fault, which comes as a 500 with an XML
                        // body, is the server's answer instead: it reaches the caller as in
                        // SoapClientOperation, and the url is not marked failed.
                        InputStream in = connection.getErrorStream();
                        String serverMessage;
                        try {
                            String responseContentType = connection.getContentType();
                            if ((code == HttpURLConnection.HTTP_INTERNAL_ERROR) && (responseContentType != null)
                                    && responseContentType.toLowerCase().contains("text/xml")) {
                                try {
                                    soapMessageProcessor.getSOAPMessageObject(in);
                                } catch (SOAPException e) {
                                    // not a SOAP message: a failure of this url as any other
                                }
                            }
                            serverMessage = StreamManager.readInputStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        logger.severe(url + "," + code + "," + serverMessage);
                        exceptions.add(new IOException(serverMessage));
                        failedUrls.add(url);
                        // passes to next url in collection
                    }

                } finally {
                    connection.disconnect();
                }
            }
        }

        // could not create response as no urls could be hit
        throw new NetworkException("Unable complete network operation for connection pool");

    }

}
