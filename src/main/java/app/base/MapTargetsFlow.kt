package app.base

import app.ads3.toTargetInfo
import kotlinx.coroutines.flow.flow

/**
 * Maps each model with toTargetInfo and replaces the Target table through runWithRetry. An empty list
 * is passed through unchanged. Emits Unit afterwards.
 */
fun MapTargetsFlow(
    action: MapTargetsAction,
    params: TargetModelList
) = flow {
    action.repository.run {
        val list = params.modelList.map {
            it.toTargetInfo()
        }
        database.runWithRetry({ queries -> replaceAll(queries, list) }, historyBlock())
    }
    emit(Unit)
}
