package app.flow;

import kotlin.Unit;

public final class EmptyEmitter implements kotlinx.coroutines.flow.FlowCollector {

    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast still checks the type, so a non-null value of another type throws. The result
        // is always Unit.
        Unit unit = (Unit) obj;
        return Unit.INSTANCE;
    }
}
