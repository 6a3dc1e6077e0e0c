/*
 * Collects HistoryModel values and discards them. emit casts each value, so anything else fails
 * with ClassCastException, and returns VoidValue.instance; one shared instance is kept.
 */
package app.actionhistory3;

import com.ru.notifications.vk.core.model.HistoryModel;

import continuation.ResumeCallback;
import flow.ValueCollector;

import lang.VoidValue;

public final class HistoryModelCollector implements ValueCollector {

    public static final HistoryModelCollector instance = new HistoryModelCollector();

    @Override
    public final Object emit(Object object, ResumeCallback continuation) {
        HistoryModel model = (HistoryModel) object;
        return VoidValue.instance;
    }
}
