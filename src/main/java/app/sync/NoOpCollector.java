/*
 * Collector that ignores every value: emit casts it to VoidValue, which fails with
 * ClassCastException for other types, and returns VoidValue.instance.
 */
package app.sync;

import continuation.ResumeCallback;
import flow.ValueCollector;

import lang.VoidValue;

public final class NoOpCollector implements ValueCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object value, ResumeCallback continuation) {
        VoidValue unit = (VoidValue) value;
        return VoidValue.instance;
    }
}
