/*
 * Static helpers over a metadata object: both getters return null for any argument, and
 * attachSession has no effect.
 */
package media.metadata;

import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.i0_2;
import com.maticoo.sdk.video.exo.metadata.b_2;

public abstract class MetadataUtils {
    /**
     * Callers get null here for every input and must handle it.
     */
    public static byte[] getRawBytes(b_2 metadata) {
        return null;
    }

    public static M getFormat(b_2 metadata) {
        return null;
    }

    public static void attachSession(b_2 metadata, i0_2 session) {
    }
}
