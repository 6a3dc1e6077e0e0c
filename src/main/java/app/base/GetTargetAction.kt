/*
 * Wraps a HistoryRepository; invoking it returns the GetTargetFlow for a query.
 */
package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource

class GetTargetAction(
    val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
    operator fun invoke(query: TargetIdQuery) = GetTargetFlow(this, query)
}
