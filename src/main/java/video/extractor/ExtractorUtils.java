/*
 * Holds a static prepare hook whose body is empty, so calling it with any f_2 has no effect.
 */
package video.extractor;

import com.maticoo.sdk.video.exo.extractor.f_2;

public abstract class ExtractorUtils {

    public static void prepare(f_2 type) {}
}
