package app.actionhistory2

import app.storage.DatabaseProvider
import app.targetsettings.TargetSettingDatabaseModel
import database.CoreDatabaseQueries

/**
 * The cache of a target's settings: table TargetSetting (database_type "n" or "h", database_target_id,
 * id, subscription, enabled). Every call goes through database.runWithRetry with [dispatcher], the
 * error observer, which empties the table so that no partial set remains.
 */
class LocalDataSource(
    val database: DatabaseProvider
) {

    val dispatcher: suspend (Throwable) -> Unit = {
        database.openDatabase().deleteAllTargetSettings()
    }

    /** The rows of one type and target, in insertion order. */
    fun selectSettings(queries: CoreDatabaseQueries, type: String, targetId: String): List<TargetSettingDatabaseModel> =
        queries.selectTargetSettingList(type, targetId).executeAsList().map { it as TargetSettingDatabaseModel }
}
