/*
 * Handles TargetAddOutside. It builds a list starting with action.model followed by entries from
 * action.modelList, passes it to observeModels and drains the resulting flow. It then returns
 * TargetAddComplete for the model together with ListUpdateEvent. Errors from that flow are logged
 * to crashlytics and swallowed, so the completion result is still returned.
 */
package app.target

import app.authorization.flow.ScreenItemsFactory
import app.base.MapTargetsAction
import app.base.TargetModelList
import app.collect.LogEvent
import crashlytics.CrashlyticsController
import app.targets3.ListUpdateEvent
import app.store.Action
import app.store.QueuedMiddlewareResult
import app.targets3.SettingsAction
import app.targets3.TargetAddComplete
import app.targets3.TargetAddOutside
import kotlinx.coroutines.flow.catch
import com.ru.notifications.vk.core.model.target.TargetModel

internal class TargetListUpdateHandler2 (
    private val targetListUpdateCacheUseCase: MapTargetsAction,
    private val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    override fun canHandle(action: Action) : Boolean {
        return (action as SettingsAction).javaClass == TargetAddOutside::class.java
    }

    override fun handle(action: Action) {
        val action = action as TargetAddOutside
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return collectTargetList(action as TargetAddOutside)
    }

    private suspend fun collectTargetList(action: TargetAddOutside): QueuedMiddlewareResult {

        checkActive()

        val actionList = mutableListOf<Any>()

        val targetModels = mutableListOf<TargetModel>()
        targetModels.add(action.model)

        // The size check runs after each add, so the list holds action.model plus at most
        // perPageLimit - 1 entries, but at least one entry when modelList is non-empty. With
        // perPageLimit 3 and five models, it keeps the model and the first two; with perPageLimit
        // 1, it still keeps two.
        for (model in action.modelList) {
            targetModels.add(model)
            if (targetModels.size >= action.perPageLimit) {
                break
            }
        }

        targetListUpdateCacheUseCase
            .observeModels(TargetModelList(targetModels.toList()))
            .catch { cause ->
                crashlyticsController.log(LogEvent(
                    "${TargetListUpdateHandler2::class.simpleName}\n${cause.message}",
                    cause))
            }
            .collect {}

        checkActive()

        val targetAddCompleteAction = TargetAddComplete(action.model)

        // ListUpdateEvent goes to the screen next to the completion action.
        actionList.add(ListUpdateEvent)

        checkActive()

        return QueuedMiddlewareResult(targetAddCompleteAction, actionList.toList())
    }
}
