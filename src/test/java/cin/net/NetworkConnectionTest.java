/*
 * Checks three behaviours of NetworkConnection: it adds a Basic Authorization header built from
 * the credentials set on it, it refuses an https URL when no trust manager is set up, and
 * readInputStream fails when a stream holds a different number of bytes than expected. A local
 * HttpServer records the header each request carried.
 */
package cin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Base64;

import org.junit.Test;

/**
 * Basic authentication, the https guard and the size check of NetworkConnection.
 */
public class NetworkConnectionTest {

    /**
     * Written by the server's handler thread and read by the test after getResponseCode returns,
     * which happens only once the handler has answered.
     */
    private String authorization;

    @Test
    public void sendsBasicAuthorization() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", ex -> {
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        try {
            NetworkConnection connection = new NetworkConnection();
            connection.setHttpAuthenticationParameters("u", "p");
            URL url = new URL("http://localhost:" + server.getAddress().getPort() + "/");
            assertEquals(204, ((HttpURLConnection) connection.createConnection(url)).getResponseCode());
            // The exact header expected for the user and password set above.
            assertEquals("Basic dTpw", authorization);
            // A long pair checks that the encoded value stays on one line: the Base64 decoder used
            // below fails on line breaks, and it decodes what follows the six-character "Basic "
            // prefix.
            String credentials = "a.voter.with.a.long.name:and-a-password-long-enough-to-wrap";
            connection.setHttpAuthenticationParameters(credentials.split(":")[0], credentials.split(":")[1]);
            assertEquals(204, ((HttpURLConnection) connection.createConnection(url)).getResponseCode());
            assertEquals(credentials, new String(Base64.getDecoder().decode(authorization.substring(6))));
        } finally {
            server.stop(0);
        }
    }

    @Test(expected = IllegalStateException.class)
    public void httpsWithoutTrustManagerIsRefused() throws Exception {
        new NetworkConnection().createConnection(new URL("https://localhost/"));
    }

    @Test
    public void readInputStreamChecksTheExpectedSize() throws Exception {
        assertEquals("abc", NetworkConnection.readInputStream(new ByteArrayInputStream("abc".getBytes()), 3));
        try {
            NetworkConnection.readInputStream(new ByteArrayInputStream("abc".getBytes()), 2);
            fail();
        } catch (IOException e) {
            // Reading all three bytes when two were expected fails, and the message gives both
            // counts.
            assertEquals("InputStream read failed: read 3 bytes, expected 2", e.getMessage());
        }
    }
}
