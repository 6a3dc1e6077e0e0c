/*
 * Turns a JSON body of update tasks into events on shared flows. dispatchTasks parses the body as
 * an array and decodes each element into an UpdateTask, then a TaskModel, reporting and skipping
 * any element that fails. It emits the whole decoded list on the history flow first, then one
 * signal per task on the flow chosen by the task's type. Every flow is a MutableSharedFlow with
 * default settings, so there is no replay and no buffer: emit suspends until all current
 * collectors take the value, and a value emitted with no collectors is dropped. Some flows are
 * private behind a read-only view; others are public and mutable.
 */
package account.data

import api.UpdateTask
import com.ru.notifications.vk.core.model.task.ReloadAllActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadAllSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadAllGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadBalanceHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadTargetHistoryFilterListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadTargetListTaskModel
import com.ru.notifications.vk.core.model.task.TaskModel
import com.ru.notifications.vk.core.model.task.UpdateAccountAccessStateTaskModel
import com.ru.notifications.vk.core.model.task.UpdateActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAdvertisingTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllStoryHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateBalanceHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateBalanceTaskModel
import com.ru.notifications.vk.core.model.task.UpdateSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateProfileTaskModel
import com.ru.notifications.vk.core.model.task.UpdateStoryHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetFriendListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetGroupListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetTaskModel
import app.reducers.StoreException
import app.jobs.JobQueueManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import logging.Log
import mapping.toTaskModel
import crashlytics.CrashlyticsController

class TaskDispatcher(
    private val jobManager: JobQueueManager,
    private val json: Json,
    private val crashlyticsController: CrashlyticsController,
    private val debugLogging: Boolean
) {

    // ............................... Tasks ...............................

    private val historyListFlow = MutableSharedFlow<List<TaskModel>>()
    /**
     * Only dispatchTasks emits the decoded list here, and collectors get the read-only view. A
     * collector that subscribes after an emit never sees that list, since nothing is replayed.
     */
    val historyListReadOnly = historyListFlow.asSharedFlow()

    // ............................... Reload Target List ...............................

    val reloadTargetListFlow = MutableSharedFlow<Unit>()

    // ............................... Action History ...............................

    val actionHistoryFlow = MutableSharedFlow<String?>()

    // ............................... Friend History ...............................

    val solroToFlow = MutableSharedFlow<String?>()

    // ............................... All Action History ...............................

    val allActionHistoryFlow = MutableSharedFlow<Unit>()

    // ............................... Account Access State ...............................

    private val accountAccessStateFlow = MutableSharedFlow<Unit>()
    /**
     * Private like the history flow, so outside code can collect access-state signals but not
     * raise them. The same pattern holds for the target, advertising, balance history, history
     * filter and reload flows below.
     */
    val accountAccessStateReadOnly = accountAccessStateFlow.asSharedFlow()

    // ............................... All Friend History ...............................

    val allSolroToFlow = MutableSharedFlow<Unit>()

    // ............................... All Group History ...............................

    val allGroupHistoryFlow = MutableSharedFlow<Unit>()

    // ............................... All Story History ...............................

    val allStoryHistoryFlow = MutableSharedFlow<Unit>()

    // ............................... Group History ...............................

    val groupHistoryFlow = MutableSharedFlow<String?>()

    // ............................... Story History ...............................

    val storyHistoryFlow = MutableSharedFlow<String?>()

    // ............................... Target Friend List ...............................

    val targetFriendListFlow = MutableSharedFlow<String>()

    // ............................... Target Group List ...............................

    val targetGroupListFlow = MutableSharedFlow<String>()

    // ............................... Target ...............................

    private val targetFlow = MutableSharedFlow<String>()
    /**
     * Typed String rather than String?, so every target signal carries a non-null id.
     */
    val targetReadOnly = targetFlow.asSharedFlow()

    // ............................... Advertising ...............................

    private val advertisingFlow = MutableSharedFlow<Unit>()
    val advertisingReadOnly = advertisingFlow.asSharedFlow()

    // ............................... Profile ...............................

    val profileFlow = MutableSharedFlow<Unit>()

    // ............................... Balance History ...............................

    private val balanceHistoryFlow = MutableSharedFlow<Unit>()
    val balanceHistoryReadOnly = balanceHistoryFlow.asSharedFlow()

    // ............................... Balance ...............................

    val balanceFlow = MutableSharedFlow<Unit>()

    // ............................... Target List ...............................

    val targetListFlow = MutableSharedFlow<Unit>()

    // ............................... Target History Filter ...............................

    private val targetHistoryFilterFlow = MutableSharedFlow<Unit>()
    val targetHistoryFilterReadOnly = targetHistoryFilterFlow.asSharedFlow()

    // ............................... Reload All Action History ...............................

    private val reloadAllActionHistoryFlow = MutableSharedFlow<Unit>()
    val reloadAllActionHistoryReadOnly = reloadAllActionHistoryFlow.asSharedFlow()

    // ............................... Reload All Friend History ...............................

    private val reloadAllSolroToFlow = MutableSharedFlow<Unit>()
    val reloadAllSolroToReadOnly = reloadAllSolroToFlow.asSharedFlow()

    // ............................... Reload All Group History ...............................

    private val reloadAllGroupHistoryFlow = MutableSharedFlow<Unit>()
    val reloadAllGroupHistoryReadOnly = reloadAllGroupHistoryFlow.asSharedFlow()

    // ............................... Reload Balance History ...............................

    private val reloadBalanceHistoryFlow = MutableSharedFlow<Unit>()
    val reloadBalanceHistoryReadOnly = reloadBalanceHistoryFlow.asSharedFlow()

    /**
     * Returns only after every emit has been taken by the current collectors, so a slow subscriber
     * holds up the caller's coroutine. Failures in parsing and decoding are caught here and do not
     * reach the caller.
     */
    suspend fun dispatchTasks(body: String) {
        // Collects decoded tasks across both try levels; whatever it holds when parsing stops is
        // what gets emitted.
        val newList = arrayListOf<TaskModel>()

        try {
            // A body that is not valid JSON throws here and lands in the outer catch with newList
            // still empty.
            val jsonElement = json.parseToJsonElement(body)

            // Anything but a JSON array of tasks is ignored without emitting.
            if (jsonElement !is JsonArray) {
                return
            }

            jsonElement.jsonArray.forEach { element ->
                try {
                    // Each element is decoded on its own, so one bad element does not stop the
                    // rest. For [task, 5, task], the 5 fails in jsonObject and is reported, and
                    // the list ends with the two tasks.
                    val update = json.decodeFromString(UpdateTask.serializer(), element.jsonObject.toString())

                    // A failure in toTaskModel is caught the same way and leaves that element out.
                    newList.add(update.toTaskModel())

                } catch (e: Throwable) {
                    if (debugLogging) {
                        // The log tag is the list's class name, ArrayList, not this class.
                        Log.error(e.message ?: "", newList::class.simpleName!!, e)
                    }

                    // The report carries the full body, so a body with three bad elements produces
                    // three reports, each holding the whole body.
                    crashlyticsController.logException(
                        StoreException("${TaskDispatcher::class.qualifiedName!!}\n${e.message}\n$body", e)
                    )
                }
            }

        } catch (e: Throwable) {

            // Reached for invalid JSON. Unlike the non-array return above, this path falls through
            // and still emits an empty list.
            if (debugLogging) {
                Log.error(e.message ?: "", newList::class.simpleName!!, e)
            }

            crashlyticsController.logException(
                StoreException("${TaskDispatcher::class.qualifiedName!!}\n${e.message}\n$body", e)
            )
        }

        // toList copies the builder into a separate read-only list, so the emitted value is
        // detached from newList.
        val list = newList.toList()
        // History goes out before any per-task signal, and this emit waits for every history
        // collector, so per-task flows fire only after history subscribers have the list.
        historyListFlow.emit(list)

        // Signals go out in list order, one emit per task, so a body with two profile tasks emits
        // on profileFlow twice; nothing merges duplicates.
        for (task in list) {
            // Used as a statement with no else branch, so a task type without a branch here still
            // appears in the history list but raises no signal.
            when (task) {
                is ReloadTargetListTaskModel -> {
                    reloadTargetListFlow.emit(Unit)
                }
                is UpdateActionHistoryListTaskModel -> {
                    // The id branches pass task.id along. The action, solroTo, group and story
                    // history flows accept null ids; the target flows take only a String.
                    actionHistoryFlow.emit(task.id)
                }
                is UpdateSolroToListTaskModel -> {
                    solroToFlow.emit(task.id)
                }
                is UpdateGroupHistoryListTaskModel -> {
                    groupHistoryFlow.emit(task.id)
                }
                is UpdateStoryHistoryListTaskModel -> {
                    storyHistoryFlow.emit(task.id)
                }
                is UpdateTargetFriendListTaskModel -> {
                    targetFriendListFlow.emit(task.id)
                }
                is UpdateTargetGroupListTaskModel -> {
                    targetGroupListFlow.emit(task.id)
                }
                is UpdateTargetTaskModel -> {
                    targetFlow.emit(task.id)
                }
                is UpdateAdvertisingTaskModel -> {
                    // From here on each branch emits Unit, a bare signal with no payload.
                    advertisingFlow.emit(Unit)
                }
                is UpdateProfileTaskModel -> {
                    profileFlow.emit(Unit)
                }
                is UpdateBalanceHistoryListTaskModel -> {
                    balanceHistoryFlow.emit(Unit)
                }
                is UpdateBalanceTaskModel -> {
                    balanceFlow.emit(Unit)
                }
                is UpdateTargetListTaskModel -> {
                    targetListFlow.emit(Unit)
                }
                is ReloadTargetHistoryFilterListTaskModel -> {
                    targetHistoryFilterFlow.emit(Unit)
                }
                is UpdateAllSolroToListTaskModel -> {
                    allSolroToFlow.emit(Unit)
                }
                is UpdateAccountAccessStateTaskModel -> {
                    // Access-state signals go to the private flow, which outside code sees only
                    // through accountAccessStateReadOnly.
                    accountAccessStateFlow.emit(Unit)
                }
                is UpdateAllActionHistoryListTaskModel -> {
                    allActionHistoryFlow.emit(Unit)
                }
                is UpdateAllGroupHistoryListTaskModel -> {
                    allGroupHistoryFlow.emit(Unit)
                }
                is UpdateAllStoryHistoryListTaskModel -> {
                    allStoryHistoryFlow.emit(Unit)
                }
                is ReloadAllActionHistoryListTaskModel -> {
                    reloadAllActionHistoryFlow.emit(Unit)
                }
                is ReloadAllGroupHistoryListTaskModel -> {
                    reloadAllGroupHistoryFlow.emit(Unit)
                }
                is ReloadAllSolroToListTaskModel -> {
                    reloadAllSolroToFlow.emit(Unit)
                }
                is ReloadBalanceHistoryListTaskModel -> {
                    // Reload and update of balance history use separate flows, so a collector of
                    // one does not receive the other.
                    reloadBalanceHistoryFlow.emit(Unit)
                }
            }
        }
    }
}
