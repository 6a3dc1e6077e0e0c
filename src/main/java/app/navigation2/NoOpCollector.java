package app.navigation2;

import mv.a0_2;

public final class NoOpCollector implements dz.j_2 {
    public static final NoOpCollector instance = new NoOpCollector();

    /**
     * Accepts each emitted unit value and returns at once without suspending.
     */
    public final Object emit(Object value, qv.c_2 continuation) {
        final a0_2 unit = (a0_2) value;
        return a0_2.a;
    }
}
