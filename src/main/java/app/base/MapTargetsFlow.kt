package app.base

import app.ads3.toTargetInfo
import app.di2.AppModuleInitializer
import kotlinx.coroutines.flow.flow

/**
 * Maps each model with toTargetInfo and replaces the Target table (AppModuleInitializer kind 3)
 * through runWithRetry. An empty list is passed through unchanged. Emits Unit afterwards.
 */
fun MapTargetsFlow(
    action: MapTargetsAction,
    params: TargetModelList
) = flow {
    action.repository.run {
        val list = params.modelList.map {
            it.toTargetInfo()
        }
        database.runWithRetry({ queries -> queries.transaction { AppModuleInitializer(queries, list, this@run, 3).invoke(this) } }, historyBlock())
    }
    emit(Unit)
}
