/*
 * Reads the 8-byte big-endian long stored under "exo_len" in the metadata map, or returns -1 when
 * there is no entry.
 */
package app.background;

import java.nio.ByteBuffer;

import yads.cc0;
import yads.vy_2;

public abstract class ContentLengthReader {

    public static long getContentLength(vy_2 metadata) {
        byte[] lengthBytes = (byte[])((cc0)metadata).b.get("exo_len");
        return lengthBytes != null ? ByteBuffer.wrap(lengthBytes).getLong() : -1L;
    }
}
