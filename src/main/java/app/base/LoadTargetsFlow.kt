package app.base

import app.actionhistory2.TargetListCoroutine
import kotlinx.coroutines.flow.flow

/**
 * Runs TargetListCoroutine through runWithRetry with historyBlock and emits the result.
 */
fun LoadTargetsFlow(
    action: LoadTargetsAction
) = flow {
    emit(
        action.repository.run {
            database().runWithRetry(TargetListCoroutine(this), historyBlock())
        }
    )
}
