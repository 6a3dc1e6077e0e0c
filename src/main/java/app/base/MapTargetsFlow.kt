package app.base

import app.actionhistory2.ReplaceListUpdate
import app.ads3.toTargetInfo
import kotlinx.coroutines.flow.flow

/**
 * Maps each model with toTargetInfo and runs ReplaceListUpdate through runWithRetry. An empty list
 * is passed through unchanged. Emits Unit afterwards.
 */
fun MapTargetsFlow(
    action: MapTargetsAction,
    params: TargetModelList
) = flow {
    action.repository.run {
        database().runWithRetry(
            ReplaceListUpdate(
                list = params.modelList.map {
                    it.toTargetInfo()
                },
                repository = this
            ), historyBlock()
        )
    }
    emit(Unit)
}
