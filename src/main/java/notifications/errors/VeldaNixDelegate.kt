/*
 * Handles MakeTargetIdList actions as a queued middleware and answers each one with a single
 * ApplyTargetsEvent holding the chosen target ids. Ids of items marked selected come first, in
 * list order, followed by the kept initial ids.
 */
package notifications.errors

import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.history.state.ApplyTargetsEvent
import app.history.state.MakeTargetIdList
import com.ru.notifications.vk.core.model.VeldaNixItemModel

class VeldaNixDelegate : QueuedMiddleware() {
    override fun handle(action: Action) {}

    override suspend fun execute(
        action: Action
    ): QueuedMiddlewareResult {
        action as MakeTargetIdList
        checkActive()
        val actions = mutableListOf<Any>()
        val selectedIdList = mutableListOf<String>()
        action.veldaNixItemModelList.filterIsInstance<VeldaNixItemModel>().forEach { model ->
            if (model.selected) {
                selectedIdList.add(model.targetBriefModel.id)
            }
        }
        // Initially selected ids that are missing from the current list stay selected
        action.initialSelectedTargetIdList?.forEach { targetId ->
            val find = action.veldaNixItemModelList.filterIsInstance<VeldaNixItemModel>().find { model -> model.targetBriefModel.id == targetId }
            if (find == null) {
                selectedIdList.add(targetId)
            }
        }
        // Example: items a (selected) and b (unselected) with initial ids [b, c] give [a, c]. b is
        // dropped because the list has it unselected. No ids at all gives null.
        val selectedIds = selectedIdList.toList().ifEmpty { null }
        actions.add(ApplyTargetsEvent(selectedIds))
        return QueuedMiddlewareResult(null, actions.toList())
    }

    override fun canHandle(action: Action): Boolean {
        return action::class == MakeTargetIdList::class
    }
}
