/*
 * Holds two time patterns in one shared list, the millisecond form before the whole-second form.
 */
package app.time;

import java.util.List;

public final class TimeFormats {
    public static final TimeFormats INSTANCE = new TimeFormats();
    public static final List formats = nv.p_2.R(new TimePattern[]{new TimePattern("HH:mm:ss.SSS"), new TimePattern("HH:mm:ss")});
}
