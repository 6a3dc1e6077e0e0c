/*
 * Singleton collector that consumes HistoryModel values without acting on them; returning
 * Unit.INSTANCE ends each emit at once.
 */
package app.friend;

import com.ru.notifications.vk.core.model.HistoryModel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Collector that ignores every value and always returns Unit.INSTANCE.
 */
public final class SolroToNoOpCollector implements FlowCollector {
    public static final SolroToNoOpCollector INSTANCE = new SolroToNoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Because of the cast, a non-null value of another type raises ClassCastException.
        HistoryModel historyModel = (HistoryModel) obj;
        return Unit.INSTANCE;
    }
}
