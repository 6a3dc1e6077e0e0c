package app.auth3;

import mv.a0_2;

/**
 * Accepts each emitted unit value and returns at once without suspending.
 */
public final class DiscardingCollector implements dz.j_2 {
    public static final DiscardingCollector instance = new DiscardingCollector();

    public final Object emit(Object value, qv.c_2 continuation) {
        final a0_2 unit = (a0_2) value;
        return a0_2.a;
    }
}
