/*
 * Pairs a database provider with a Json codec and creates one HistoryObserver over itself, exposed
 * as scope.
 */
package app.actionhistory2

import app.di2.DatabaseJsonOwner
import kotlinx.serialization.json.Json
import app.storage.DatabaseProvider

class SolroToRepository(
    val database: DatabaseProvider,
    override val json: Json
) : DatabaseJsonOwner {
    val scope = HistoryObserver(this)
}
