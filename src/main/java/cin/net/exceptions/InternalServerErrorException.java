/*
 * HttpException fixed to status 500 with its own message; getCode returns 500.
 */
package cin.net.exceptions;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The server answered HTTP 500.
 */
public class InternalServerErrorException extends HttpException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the url that answered 500.
     *
     * @param url the url that answered
     */
    public InternalServerErrorException(URL url) {
        // The code comes from the HttpURLConnection constant, which has the same value as the
        // "(500)" in the text.
        super(url, HttpURLConnection.HTTP_INTERNAL_ERROR, "internal server error (500)");
    }
}
