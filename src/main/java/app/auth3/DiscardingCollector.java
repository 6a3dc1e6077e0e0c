/*
 * Flow collector that accepts only Unit values, ignores them and returns Unit; any other value
 * fails the cast with ClassCastException.
 */
package app.auth3;

import kotlin.Unit;

public final class DiscardingCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final DiscardingCollector instance = new DiscardingCollector();

    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        final Unit unit = (Unit) value;
        return Unit.INSTANCE;
    }
}
