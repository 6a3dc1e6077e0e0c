package app.grouphistory.menu;

import com.ru.notifications.vk.core.model.HistoryModel;

import mv.a0_2;

public final class HistoryModelCollector implements dz.j_2 {
    public static final HistoryModelCollector instance = new HistoryModelCollector();

    /**
     * Accepts each history model and ignores it, then returns at once.
     */
    public final Object emit(Object value, qv.c_2 continuation) {
        final HistoryModel model = (HistoryModel) value;
        return a0_2.a;
    }
}
