/*
 * HttpException fixed to status 503; getCode returns 503, and the message ends in "service
 * temporarily unavailable (503)".
 */
package cin.net.exceptions;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The server answered HTTP 503.
 */
public class ServiceTemporarilyUnavailableException extends HttpException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the url that answered 503.
     *
     * @param url the url that answered
     */
    public ServiceTemporarilyUnavailableException(URL url) {
        super(url, HttpURLConnection.HTTP_UNAVAILABLE, "service temporarily unavailable (503)");
    }
}
