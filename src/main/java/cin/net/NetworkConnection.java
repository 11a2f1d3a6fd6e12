package cin.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import java.util.Base64;

/**
 * The aim of this class is to harden the HTTP connectivity by sampling all configuration parameters, like timeout values, and by providing methods that a priori excludes some default behaviors that can be dangerous or unuseful in a web service scenario.
 *
 */
public class NetworkConnection {

    /**
     * HTTP request method: GET
     */
    public static final String REQUEST_METHOD_GET = "GET";
    /**
     * HTTP request method: POST
     */
    public static final String REQUEST_METHOD_POST = "POST";
    /**
     * content-type used to identify an XML object
     */
    public static final String CONTENT_TYPE_XML = "text/xml";
    /**
     * content-type used to identify an HTML object
     */
    public static final String CONTENT_TYPE_HTML = "text/html";

    /**
     * Allows SSL renegotiation, possibly a huge security problem.
     *
     * @param allow
     */
    public static void allowSSLRenegotiation(boolean allow) {
        // This is a JVM-wide system property. It affects every SSL connection in the process, not
        // only those created by this class.
        System.setProperty("sun.security.ssl.allowUnsafeRenegotiation",
                String.valueOf(allow));
    }

    /**
     * Returns the buffer size used when reading streams.
     *
     * @return
     */
    public static int getBufferSize() {
        // bufferSize is static, so the value is shared by every instance and thread.
        return bufferSize;
    }

    /**
     * Read a {@link InputStream} object performing n subsequent read of <code>bufferSize</code> bytes.<br>
     * If <code>inputStreamExpectedSize</code> is != '-1', also checks that the total amount of bytes read equals it.
     *
     * @param is                    the stream to be read.
     * @param inputStreamExpectedSize the expected size of the stream. Used only if != '-1'
     * @return the stream as a String
     * @throws IOException if any I/O should occur or if <code>inputStreamExpectedSize</code> != '-1' and the total amount of bytes read differs from it
     */
    public static String readInputStream(InputStream is, int inputStreamExpectedSize) throws IOException {

        // baos.toString() decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buff = new byte[NetworkConnection.bufferSize];

        BufferedInputStream in = new BufferedInputStream(is, buff.length);
        BufferedOutputStream out = new BufferedOutputStream(baos, buff.length);

        int i;
        int count = 0;

        try {
            // read till the end of the stream
            while ((i = in.read(buff, 0, buff.length)) != -1) {

                // write to string
                out.write(buff, 0, i);
                // The running total is compared with the expected size only after the end of the
                // stream. An expected size of -1 turns the check off.
                count += i;
            }

            // checks if anything went wrong
            if (inputStreamExpectedSize != -1) {
                // checks whether the actual read bytes are equals to the expected amount of bytes
                if (count != inputStreamExpectedSize) {
                    // For example, with an expected size of 100 and a 120-byte stream, all 120
                    // bytes are read and then this throws.
                    throw new IOException("InputStream read failed: read "
                            + count + " bytes, expected " + inputStreamExpectedSize);
                }
            }

            // everything went ok
            out.flush();
            return baos.toString();
        } finally {
            // Closing the buffered wrapper also closes the caller's stream.
            in.close();
            out.flush();
            out.close();
            baos.close();
        }
    }

    /**
     * Sets the buffer size used when reading streams.
     *
     * @param bufferSize
     */
    public static void setBufferSize(int bufferSize) {
        // No range check. The value becomes the array length used by readInputStream, so zero or a
        // negative value fails there.
        NetworkConnection.bufferSize = bufferSize;
    }

    /**
     * The size of the buffer used when reading streams.
     */
    protected static int bufferSize = 8192;
    /**
     * The set of {@link KeyManager} objects which are used by the client to authentication itself to a server in the SSL handshake.
     * If this is <code>null</code>, then the client will not authenticate itself.
     */
    protected KeyManager[] clientKm;
    /**
     * Allow or disallow the user interactions within the connections.
     */
    protected boolean allowUserInteraction = false;
    /**
     * The HTTP request connection timeout (milliseconds).
     */
    protected int connectTimeout = 20000;
    /**
     * Allows or disallows the automatic following of HTTP redirect responses.
     */
    protected boolean followRedirects = false;
    /**
     * The HTTP Authentication password.
     */
    protected String httpPassword;
    /**
     * The HTTP Authentication username.
     */
    protected String httpUsername;
    /**
     * The HTTP request read timeout (milliseconds).
     */
    protected int readTimeout = 20000;
    /**
     * A trust manager determines whether the remote authentication credentials (and thus the
     * connection) should be trusted.
     */
    protected TrustManager[] serverTrustManager;
    /**
     * Whether or not the protocol handler is allowed to use any caching mechanism.
     */
    protected boolean useCaches = false;

    /**
     * Creates a {@link URLConnection} object to be used to operate a peer.
     *
     * @param url the {@link URL} of the peer to  which the communication has be handled.
     * @return a {@link URLConnection} object
     * @throws IOException              by {@link URL#openConnection()}
     * @throws IllegalStateException    if the server trust manager is <code>null</code>. The same trust manager can be shared across different connections.
     * @throws SSLException             {@link NoSuchAlgorithmException} can occur as an underlying cause of this exception.
     * @throws SSLKeyException          {@link KeyManagementException} can occur as an underlying cause of this exception.
     */
    public URLConnection createConnection(URL url)
            throws IOException {
        URLConnection connection;
        // The scheme is matched without regard to case. Every other scheme gets a plain connection
        // with no SSL setup.
        if (url.getProtocol().toLowerCase().equals("https")) {
            // For https a trust manager is required. There is no fallback to the JVM default trust
            // settings.
            if (this.serverTrustManager == null) {
                throw new IllegalStateException("No trust manager set.");
            }
            SSLContext sslContext;
            try {
                // A new SSLContext is built for each connection. Passing null as the random source
                // selects the default SecureRandom.
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(this.clientKm,
                        this.serverTrustManager,
                        null);
            } catch (NoSuchAlgorithmException e) {
                throw new SSLException(e);
            } catch (KeyManagementException e) {
                SSLKeyException ex = new SSLKeyException(e.getMessage());
                ex.initCause(e);
                throw ex;
            }
            // openConnection does not connect yet, so the socket factory is still applied before
            // the handshake.
            connection = url.openConnection();
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
        } else {
            connection = url.openConnection();
        }
        if (this.httpUsername != null && this.httpPassword != null) {
            // Both username and password must be non-null, otherwise no header is sent. For
            // example, "u:p" is sent as "Basic dTpw". The bytes come from the platform default
            // charset.
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((this.httpUsername
                            + ":" + this.httpPassword).getBytes()));
        }
        // Both timeouts are in milliseconds, and 0 means wait forever. The defaults of 20000 are
        // 20 seconds.
        connection.setConnectTimeout(this.connectTimeout);
        connection.setReadTimeout(this.readTimeout);
        connection.setAllowUserInteraction(this.allowUserInteraction);
        connection.setUseCaches(this.useCaches);
        // Redirect following can only be set on HTTP(S) connections. The per-instance call
        // overrides the JVM-wide default.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(this.followRedirects);
        }
        return connection;
    }

    /**
     * Returns the timeout in miliseconds to the connection
     * @return
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Returns the read timeout in milliseconds to the connection.
     *
     * @return
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * @return the allowUserInteraction
     */
    public boolean isAllowUserInteraction() {
        return allowUserInteraction;
    }

    /**
     * @return the followRedirects
     */
    public boolean isFollowRedirects() {
        return followRedirects;
    }

    /**
     * @return the useCaches
     */
    public boolean isUseCaches() {
        return useCaches;
    }

    /**
     * Sets the user interaction value.
     *
     * @param allowUserInteraction
     */
    public void setAllowUserInteraction(boolean allowUserInteraction) {
        this.allowUserInteraction = allowUserInteraction;
    }

    /**
     * Sets
     * <li>The set of {@link KeyManager} objects which the client will
     * use to authentication itself to a server in the SSL handshake.
     *
     * @param clientAuthenticationKeyManagers the client cyptographic keys
     */
    public void setClientAuthentication(
            KeyManager[] clientAuthenticationKeyManagers) {
        // null leaves the client without a key manager.
        this.clientKm = clientAuthenticationKeyManagers;
    }

    /**
     * Sets
     * <li> The keystore containing the client certificate and key (client identity)
     * <li> The password required to decrypt the key inside the keystore.
     * @param keystore the client cyptographic keys
     * @param clientCertificatePassphrase the String password which can be used to access the KeyStore entry.
     * @throws SSLException a new SSLException if accessing the KeyStore failed.
     */
    public void setClientAuthentication(KeyStore keystore,
            char[] clientCertificatePassphrase)
            throws SSLException {
        KeyManagerFactory kmf;
        try {
            // Any failure here, such as a missing algorithm or a wrong passphrase, becomes an
            // SSLException. clientKm keeps its previous value in that case.
            kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keystore, clientCertificatePassphrase);
        } catch (Exception e) {
            throw new SSLException(e);
        }
        this.clientKm = kmf.getKeyManagers();
    }

    /**
     * Sets the timeout in miliseconds to the connection.
     *
     * @param connectTimeout
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * @param followRedirects the followRedirects to set
     */
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    /**
     * Enable the basic HTTP authentication.
     *
     * @param username
     * @param password
     */
    public void setHttpAuthenticationParameters(String username, String password) {
        this.httpPassword = password;
        this.httpUsername = username;
    }

    /**
     * Sets the read timeout in milliseconds to the connection
     *
     * @param readTimeout
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Sets the {@link TrustManager} built from a {@link KeyStore} object that should be used to decide if it is possible to trust or not the remote peer.
     *
     * @param trustedServersKeyStore the key store
     * @throws SSLException if an {@link NoSuchAlgorithmException} or a {@link KeyStoreException} occurs
     */
    public void setServerTrustManager(KeyStore trustedServersKeyStore)
            throws SSLException {
        TrustManagerFactory tmf;
        try {
            // Passing a null keystore to init makes the factory load the JSSE default trust
            // material.
            tmf = TrustManagerFactory.getInstance("SunX509");
        } catch (NoSuchAlgorithmException e) {
            throw new SSLException(e);
        }
        try {
            tmf.init(trustedServersKeyStore);
        } catch (KeyStoreException e) {
            SSLKeyException ex = new SSLKeyException(e.getMessage());
            ex.initCause(e);
            throw ex;
        }
        // Replaces any trust managers set earlier.
        this.serverTrustManager = tmf.getTrustManagers();
    }

    /**
     * Sets the {@link TrustManager} array  that should be used to decide if it is possible to trust or not the remote peer.
     * @param serverAuthenticationTrustManagers
     */
    public void setServerTrustManager(
            TrustManager[] serverAuthenticationTrustManagers) {
        // Setting null here makes createConnection throw IllegalStateException for https URLs.
        this.serverTrustManager = serverAuthenticationTrustManagers;
    }

    /**
     * @param useCaches the useCaches to set
     */
    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }
}
