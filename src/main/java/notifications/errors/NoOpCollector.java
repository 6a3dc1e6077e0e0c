package notifications.errors;

import mv.a0_2;

public final class NoOpCollector implements dz.j_2 {
    /**
     * A single shared instance that ignores every emitted value.
     */
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object value, qv.c_2 continuation) {
        return a0_2.a;
    }
}
