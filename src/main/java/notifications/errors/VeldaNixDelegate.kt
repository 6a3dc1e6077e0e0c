package notifications.errors

import app.authorization.flow.ScreenItemsFactory
import app.store.Action
import app.store.ActionContext
import app.store.QueuedMiddlewareResult
import app.history.state.ApplyTargetsEvent
import app.history.state.MakeTargetIdList
import collections.CollectionUtils

/**
 * Turns a MakeTargetIdList action into one ApplyTargetsEvent carrying every target id that should
 * stay selected.
 */
class VeldaNixDelegate : ScreenItemsFactory<MakeTargetIdList>() {
    /**
     * This action needs no work here; all of it is done in execute.
     */
    override fun handle(action: MakeTargetIdList) {}

    override fun execute(
        action: MakeTargetIdList,
        context: ActionContext
    ): QueuedMiddlewareResult<Any?>? {
        beforeExecute()
        val actions = mutableListOf<Any>()
        val selectedIdList = mutableListOf<String>()
        action.veldaNixItemModelList.forEach { model ->
            if (model.selected) {
                selectedIdList.add(model.targetBriefModel.id)
            }
        }
        // Initially selected ids that are missing from the current list stay selected
        action.initialSelectedTargetIdList?.forEach { targetId ->
            val find = action.veldaNixItemModelList.find { model -> model.targetBriefModel.id == targetId }
            if (find == null) {
                selectedIdList.add(targetId)
            }
        }
        // An empty selection is sent as null, so the event carries either null or a non-empty
        // list.
        val selectedIds = CollectionUtils.toList(selectedIdList).ifEmpty { null }
        actions.add(ApplyTargetsEvent(selectedIds))
        return QueuedMiddlewareResult(null, CollectionUtils.toList(actions))
    }

    override fun canHandle(action: Action<Any?>): Boolean {
        // The class must match exactly, so subclasses of MakeTargetIdList are not handled.
        return action::class == MakeTargetIdList::class
    }
}
