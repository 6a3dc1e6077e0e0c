/*
 * Flow collector that drops every emitted value and returns Unit without suspending; FIRST holds
 * id 0, SECOND id 1, and both branches behave the same.
 */
package app.flow3;

import kotlin.Unit;

public final class NoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoOpCollector FIRST =
            new NoOpCollector(0);
    public static final NoOpCollector SECOND =
            new NoOpCollector(1);
    public final int classId;

    public NoOpCollector(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object emit(Object obj,
                             kotlin.coroutines.Continuation completion) {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
