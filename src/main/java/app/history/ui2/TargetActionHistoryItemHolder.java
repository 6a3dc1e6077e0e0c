/*
 * Passes a TargetActionHistoryItemModel, two Kotlin Function1 callbacks and two int values
 * unchanged to the TargetHistoryItem constructor. It adds no behaviour of its own.
 */
package app.history.ui2;

import com.ru.notifications.vk.core.model.actionhistory.TargetActionHistoryItemModel;

import kotlin.jvm.functions.Function1;

public final class TargetActionHistoryItemHolder extends TargetHistoryItem {

    public TargetActionHistoryItemHolder(TargetActionHistoryItemModel data, Function1 firstCallback, Function1 secondCallback, int firstValue, int secondValue) {
        super(data, firstCallback, secondCallback, firstValue, secondValue);
    }
}
