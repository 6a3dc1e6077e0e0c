/*
 * Cold flow: each collection runs a TargetListCoroutine through database.runWithRetry with
 * historyBlock() and emits the result, cast unchecked to List<TargetModel>.
 */
package app.base

import app.actionhistory2.TargetListCoroutine
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.flow

fun LoadTargetsFlow(
    action: LoadTargetsAction
) = flow {
    emit(
        action.repository.run {
            @Suppress("UNCHECKED_CAST")
            database.runWithRetry(TargetListCoroutine(this), historyBlock()) as List<TargetModel>
        }
    )
}
