package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource

/**
 * Holds the HistoryRepository that SaveParamsFlow uses.
 */
class SaveParametersAction(
    val repository: HistoryRepository
) : RepositorySource<HistoryRepository>() {
    /** Adds the target (v1/target/add); emits the added target. */
    operator fun invoke(params: SubscriptionParams) = SaveParamsFlow(this, params)
}
