/*
 * Turns values from three flows into events or intents on a HistoryStore, with kind choosing how
 * each value is read. Kind 0 reads task lists and sends Reload(false) when a task touches the
 * loaded history. Kind 1 sends ReloadOrSetRequireReload(true) for any value. Every other kind
 * reads a Boolean and passes it on as NotificationSettingsAlertState.
 */
package notifications2

import app.history.state2.Expired
import app.history.state2.NotificationSettingsAlertState
import app.history.state2.Reload
import app.history.state2.ReloadOrSetRequireReload
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.task.TaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateGroupHistoryListTaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryEffectCollector(
    val store: HistoryStore,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val events = value as List<TaskModel>
                // While the state is Expired, task lists are dropped without any event.
                if (store.state.value !is Expired) {
                    // An update-all task wins over any single-group update in the same list.
                    val isUpdateAll = events.any { it is UpdateAllGroupHistoryListTaskModel }
                    if (isUpdateAll) {
                        store.sendEvent(Reload(false))
                    } else {
                        // Only the first single-group update is examined; later ones in the same
                        // list are ignored.
                        val updateOne = events.firstOrNull {
                            it is UpdateGroupHistoryListTaskModel
                        } as? UpdateGroupHistoryListTaskModel
                        if (updateOne != null) {
                            val targetIfUpdateOne = updateOne.id
                            // A null id is treated as affecting every group, so it always reloads.
                            if (targetIfUpdateOne == null) {
                                store.sendEvent(Reload(false))
                            } else {
                                val req = store.apiParameters
                                // No parameters, no target list, or an empty list all reload.
                                // Otherwise only a matching id reloads: targets [3, 7] reload for
                                // id 7 but not for id 5.
                                if (req != null && (req as GroupHistoryListGetApiParametersModel).targetIdList != null) {
                                    if (req.targetIdList!!.isNotEmpty()) {
                                        val related = req.targetIdList!!.firstOrNull { it == targetIfUpdateOne } != null
                                        if (related) store.sendEvent(Reload(false))
                                    } else {
                                        store.sendEvent(Reload(false))
                                    }
                                } else {
                                    store.sendEvent(Reload(false))
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                store.sendEvent(ReloadOrSetRequireReload(true))
            }
            else -> {
                // The value must be a Boolean here, or the cast throws.
                val isNotAllowed = value as Boolean
                store.processIntent(NotificationSettingsAlertState(isNotAllowed))
            }
        }
    }
}
