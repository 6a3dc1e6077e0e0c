/*
 * Holds a HistoryStoreModule; observeModels builds a MapTargetsFlow that writes the given models
 * to the Target table.
 */
package app.base

import app.actionhistory2.HistoryStoreModule
import app.usecase.RepositorySource

class MapTargetsAction(
    val repository: HistoryStoreModule
) : RepositorySource<HistoryStoreModule>() {
    fun observeModels(params: TargetModelList) =
        MapTargetsFlow(
            action = this, params = params
        )
}
