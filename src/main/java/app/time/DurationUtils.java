package app.time;

import java.util.List;

import jw.ApiUtils;

public abstract class DurationUtils {
    public static final List units;

    static {
        ApiUtils.N(-9007199254740979L, zy.c_2.NANOSECONDS);
        Integer sixty = 60;
        // Conversion steps of 60, 60, then 24.
        units = nv.p_2.R(new Integer[]{sixty, sixty, 24});
    }

    // The lowest bit marks a value stored in milliseconds; it is brought to nanoseconds (clamped) before dividing.
    public static final double toMilliseconds(long j) {
        long value = j >> 1;
        zy.h storageUnit = zy.a_2.c;
        if (((int) j & 1) != 0) {
            // 9223372036854 is Long.MAX_VALUE / 1000000; past it the multiply would overflow.
            // Example: j = 11 gives value 5, flagged, so 5000000 / 1E06 = 5.0.
            if (value > 9223372036854L) {
                value = Long.MAX_VALUE;
            } else if (value < -9223372036854L) {
                value = Long.MIN_VALUE;
            } else {
                value *= (long) 1000000;
            }
        }
        return value / 1E06;
    }
}
