/*
 * Shared FlowCollector that discards every value and returns Unit at once without suspending, so
 * collecting with it only drives the flow.
 */
package notifications.errors;

import kotlin.Unit;

public final class NoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
