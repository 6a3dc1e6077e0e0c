/*
 * Routes flow emissions to the history store by kind: 0 reads task lists and may send
 * Reload(false), 1 always sends ReloadOrSetRequireReload(true), and any other kind casts to
 * Boolean and processes a notification settings alert intent; the three collect blocks create it
 * with kinds 0, 1 and 2.
 */
package app.history3

import app.history.state2.Expired
import app.history.state2.NotificationSettingsAlertState
import app.history.state2.Reload
import app.history.state2.ReloadOrSetRequireReload
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.task.UpdateActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllActionHistoryListTaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class TaskEventCollector(
    val store: HistoryStore,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a list, including null, makes this cast throw.
                val items = value as List<*>
                // Task lists arriving while the store is Expired are dropped.
                if (store.state.value !is Expired) {
                    // An update-all task takes precedence over any single-target update in the
                    // same list and reloads without checking the filter.
                    if (items.firstOrNull { it is UpdateAllActionHistoryListTaskModel } != null) {
                        store.sendEvent(Reload(false))
                    } else {
                        // Only the first single-target update in the list is checked.
                        val update = items.firstOrNull { it is UpdateActionHistoryListTaskModel } as? UpdateActionHistoryListTaskModel
                        if (update != null) {
                            val id = update.id
                            // An update without an id cannot be matched against the filter, so it
                            // reloads.
                            if (id == null) {
                                store.sendEvent(Reload(false))
                            } else {
                                // Reload when no target filter is set or the updated target is part of it
                                val targetIds = (store.apiParameters as ActionHistoryListGetApiParametersModel?)?.targetIdList
                                // Ids compare via toString; with filter [12, 40], an update for
                                // "40" reloads but one for "7" does nothing.
                                if (targetIds == null || targetIds.isEmpty() || targetIds.any { it.toString() == id }) {
                                    store.sendEvent(Reload(false))
                                }
                            }
                        }
                    }
                }
            }
            1 -> store.sendEvent(ReloadOrSetRequireReload(true))
            else -> store.processIntent(NotificationSettingsAlertState(value as Boolean))
        }
    }
}
