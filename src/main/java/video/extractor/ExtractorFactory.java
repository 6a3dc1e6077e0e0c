package video.extractor;

import android.net.Uri;

import com.maticoo.sdk.video.exo.extractor.q_2;
import com.maticoo.sdk.video.exo.extractor.v_2;

import java.util.Map;

/**
 * Helpers that create extractor arrays.
 */
public abstract class ExtractorFactory {

    /**
     * Returns the extractors of the given factory; the uri and response headers are ignored.
     *
     * @return The extractors created.
     */
    public static q_2[] createExtractors(
            v_2 source, Uri uri,
            Map responseHeaders) {
        // The source's array is returned as it comes, with no copying or filtering.
        return source.a();
    }

    /**
     * Builds a new zero-length array on every call and never returns null.
     */
    public static q_2[] emptyExtractors() {
        return new q_2[0];
    }
}
