/*
 * Holds a HistoryRepository; transform builds a LoadTargetFlow that calls deleteTarget for the id.
 */
package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource

class LoadTargetAction(
    val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
    fun transform(params: TargetIdParams) = LoadTargetFlow(this, params)
}
