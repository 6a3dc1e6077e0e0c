package app.friend;

import com.ru.notifications.vk.core.model.HistoryModel;

import app.flow2.j_2;

import mv.a0_2;

import app.common.coroutine.c_2;

/**
 * Collector that ignores every value and always returns a0_2.a.
 */
public final class SolroToNoOpCollector implements j_2 {
    public static final SolroToNoOpCollector INSTANCE = new SolroToNoOpCollector();

    @Override // dz.j_2
    public final Object emit(Object obj, c_2 continuation) {
        // The cast throws ClassCastException for any non-null value that is not a HistoryModel.
        HistoryModel historyModel = (HistoryModel) obj;
        return a0_2.a;
    }
}
