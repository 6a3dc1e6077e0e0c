/*
 * The constructor fields source, items and owner are untyped, and invoke casts them according to
 * kind. A caller that passes the wrong types for its kind fails with a ClassCastException inside
 * the transaction. Every branch follows the same order: delete the old rows, insert the new ones,
 * then notify listeners. Because this all happens within the caller's transaction, readers never
 * see the deleted-but-not-refilled state.
 */
package app.actionhistory2

import app.quatezo.SolroToCacheParameters
import app.quatezo.SolroToDatabaseModel
import app.quatezo.SolroToDatabaseModelSerializer
import app.targetsettings.TargetSettingDatabaseModel
import hi.GroupHistoryCacheParameters
import hi.GroupHistoryDatabaseModel
import hi.GroupHistoryDatabaseModelSerializer
import com.squareup.sqldelight.TransactionWithoutReturn
import database.CoreDatabaseQueries

/**
 * The body of a cache's write transaction. Kind 1 (TwoSourceCacheUpdate: friend history): the rows
 * stored for the source's target (or for all targets) are replaced by [items], each stored as its
 * JSON with its created time. Kind 2 (ThreeSourceCacheUpdate: group history): the same in the
 * GroupHistory table. Kind 0 (TwoKeyCacheUpdate: a target's settings): the TargetSetting rows of one
 * type and target are replaced by [items].
 */
class HistoryWriteBlock(
    private val queries: CoreDatabaseQueries,
    private val source: Any?,
    private val items: java.util.ArrayList<*>,
    private val owner: Any,
    private val kind: Int,
) : (TransactionWithoutReturn) -> Unit {
    /**
     * This is the settings form: type goes into the source slot and targetId into the owner slot,
     * and kind 0 reads them back from those slots.
     */
    constructor(queries: CoreDatabaseQueries, type: String, targetId: String, items: java.util.ArrayList<*>) :
        this(queries, type, items, targetId, 0)

    /**
     * Any kind other than 0, 1 or 2 does nothing.
     */
    override fun invoke(transaction: TransactionWithoutReturn) {
        when (kind) {
            1 -> {
                // A null source or targetId is bound as null, so kind 1 replaces the rows stored
                // under a null database_target_id.
                val targetId = (source as SolroToCacheParameters?)?.targetId
                val json = (owner as SolroToCacheImpl).json
                queries.deleteSolroTo(targetId)
                for (row in items) {
                    row as SolroToDatabaseModel
                    queries.driver.execute(null, "INSERT INTO SolroTo(database_target_id, id, json_string, created)\nVALUES(?, ?, ?, ?)", 4) {
                        bindString(1, targetId)
                        bindString(2, row.id)
                        bindString(3, json.encodeToString(SolroToDatabaseModelSerializer, row))
                        // The row's c value becomes the created column.
                        bindLong(4, row.c)
                    }
                }
                queries.notifyTables(-1860901162) { queries.solroToListeners }
            }
            2 -> {
                // Kind 2 is the same as kind 1 but uses the GroupHistory table, its serializer and
                // its listeners.
                val targetId = (source as GroupHistoryCacheParameters?)?.targetId
                val json = (owner as GroupHistoryCacheStore).json
                queries.deleteGroupHistory(targetId)
                for (row in items) {
                    row as GroupHistoryDatabaseModel
                    queries.driver.execute(null, "INSERT INTO GroupHistory(database_target_id, id, json_string, created)\nVALUES(?, ?, ?, ?)", 4) {
                        bindString(1, targetId)
                        bindString(2, row.id)
                        bindString(3, json.encodeToString(GroupHistoryDatabaseModelSerializer, row))
                        bindLong(4, row.c)
                    }
                }
                queries.notifyTables(2079475411) { queries.groupHistoryListeners }
            }
            0 -> {
                val type = source as String
                val targetId = owner as String
                // The delete is scoped by both type and target, so the same target's rows of the
                // other type survive.
                queries.driver.execute(null, "DELETE FROM TargetSetting\nWHERE database_type = ? AND database_target_id = ?", 2) {
                    bindString(1, type)
                    bindString(2, targetId)
                }
                for (item in items) {
                    item as TargetSettingDatabaseModel
                    queries.driver.execute(
                        null,
                        "INSERT INTO TargetSetting(database_type, database_target_id, id, subscription, enabled)\nVALUES(?, ?, ?, ?, ?)",
                        5
                    ) {
                        bindString(1, type)
                        bindString(2, targetId)
                        bindString(3, item.id)
                        bindString(4, item.subscription)
                        // SQLite has no boolean column, so enabled is stored as 1 or 0.
                        bindLong(5, if (item.enabled) 1L else 0L)
                    }
                }
                // Notifies the action-history listeners as well as the target-setting ones for
                // this change.
                queries.notifyTables(1355184154) { queries.actionHistoryListeners + queries.targetSettingListeners }
            }
        }
    }
}
