/*
 * Pairs a database provider with Json and builds a PlaybackController around this holder once both
 * are set.
 */
package app.actionhistory2

import app.di2.DatabaseJsonOwner
import app.storage.DatabaseProvider
import kotlinx.serialization.json.Json

class DatabaseJsonHolder(
    val database: DatabaseProvider,
    override val json: Json,
) : DatabaseJsonOwner {

    val observer = PlaybackController(this)

}
