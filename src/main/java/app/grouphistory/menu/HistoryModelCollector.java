/*
 * Flow collector that casts each value to HistoryModel, drops it and returns Unit; a value of
 * another type fails the cast.
 */
package app.grouphistory.menu;

import com.ru.notifications.vk.core.model.HistoryModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryModelCollector implements FlowCollector<Object> {
    public static final HistoryModelCollector instance = new HistoryModelCollector();

    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        final HistoryModel model = (HistoryModel) value;
        return Unit.INSTANCE;
    }
}
