/*
 * Flow collector that accepts only Unit values and does nothing with them; any other value fails
 * the cast with ClassCastException.
 */
package app.navigation2;

import kotlin.Unit;

public final class NoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        final Unit unit = (Unit) value;
        return Unit.INSTANCE;
    }
}
