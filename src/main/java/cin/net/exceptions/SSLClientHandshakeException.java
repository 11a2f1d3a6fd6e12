/*
 * Turns an SSLHandshakeException raised while reading the answer into a NetworkException whose
 * message repeats the cause's message.
 */
package cin.net.exceptions;

import java.net.URL;

import javax.net.ssl.SSLHandshakeException;

/**
 * The SSL handshake failed while reading the answer (the client was not accepted).
 */
public class SSLClientHandshakeException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url, with the handshake failure as cause.
     *
     * @param url the url of the failed operation
     * @param cause the handshake failure
     */
    public SSLClientHandshakeException(URL url, SSLHandshakeException cause) {
        super(url, "client SSL handshake failed: " + cause.getMessage());
        // NetworkException has no constructor that takes a cause, so the cause is attached
        // afterwards; initCause accepts only one call.
        initCause(cause);
    }
}
