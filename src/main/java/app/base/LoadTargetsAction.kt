package app.base

import app.actionhistory2.HistoryStoreModule
import app.usecase.RepositorySource

/**
 * Holds the HistoryStoreModule whose database LoadTargetsFlow uses.
 */
class LoadTargetsAction(
    val repository: HistoryStoreModule
) : RepositorySource<HistoryStoreModule>() {
    /** The targets kept in the database (table Target). */
    fun cache() = LoadTargetsFlow(this)
}
