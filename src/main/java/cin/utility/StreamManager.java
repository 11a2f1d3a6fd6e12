/*
 * Holds one static helper that turns a whole input stream into text.
 */
package cin.utility;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class StreamManager {

    /**
     * Reads a stream to its end as text (platform default charset).
     *
     * @param in the stream, or <code>null</code> (for example an error stream without body)
     * @return the text read, empty for a <code>null</code> stream
     * @throws IOException if the stream cannot be read
     */
    public static String readInputStream(InputStream in) throws IOException {
        // readAllBytes reads to the end but leaves the stream open, so closing it stays with the
        // caller.
        return in == null ? "" : new String(in.readAllBytes());
    }
}
