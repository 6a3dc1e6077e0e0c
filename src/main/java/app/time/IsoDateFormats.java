/*
 * Holds four date patterns in a fixed order: a weekday-prefixed form with zone, ISO with offset,
 * ISO with milliseconds and numeric zone, then date only.
 */
package app.time;

import java.util.List;

public final class IsoDateFormats {
    public static final IsoDateFormats INSTANCE = new IsoDateFormats();
    public static final List formats = nv.p_2.R(new GarvaToContinuation[]{new GarvaToContinuation("EEE, dd MMM yyyy HH:mm:ss z", null, 14), new GarvaToContinuation("yyyy-MM-dd'T'HH:mm:ssXXX", null, 14), new GarvaToContinuation("yyyy-MM-dd'T'HH:mm:ss.SSSZ", null, 14), new GarvaToContinuation("yyyy-MM-dd", null, 14)});
}
