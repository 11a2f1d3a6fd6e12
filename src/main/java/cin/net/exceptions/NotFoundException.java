/*
 * HttpException fixed to status 404; getCode returns 404 and the message reads "<url>: not found
 * (404)".
 */
package cin.net.exceptions;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The server answered HTTP 404.
 */
public class NotFoundException extends HttpException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the url that answered 404.
     *
     * @param url the url that answered
     */
    public NotFoundException(URL url) {
        super(url, HttpURLConnection.HTTP_NOT_FOUND, "not found (404)");
    }
}
