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

    /** Replaces the rows of one type and target with [items], in one transaction. */
    fun replaceSettings(queries: CoreDatabaseQueries, type: String, targetId: String, items: List<TargetSettingDatabaseModel>) {
        queries.transaction {
            queries.driver.execute(null, "DELETE FROM TargetSetting\nWHERE database_type = ? AND database_target_id = ?", 2) {
                bindString(1, type)
                bindString(2, targetId)
            }
            for (item in items) {
                queries.driver.execute(
                    null,
                    "INSERT INTO TargetSetting(database_type, database_target_id, id, subscription, enabled)\nVALUES(?, ?, ?, ?, ?)",
                    5
                ) {
                    bindString(1, type)
                    bindString(2, targetId)
                    bindString(3, item.id)
                    bindString(4, item.subscription)
                    bindLong(5, if (item.enabled) 1L else 0L)
                }
            }
            queries.notifyTables(1355184154) { queries.actionHistoryListeners + queries.targetSettingListeners }
        }
    }
}
