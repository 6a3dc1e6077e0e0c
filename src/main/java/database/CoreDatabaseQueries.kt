/*
 * Holds the core database's reads and deletes. Each read is a Query registered in one listener
 * list. Each write runs through the driver and then calls notifyQueries on chosen lists, so the
 * affected queries tell their own listeners to re-run. The lists are CopyOnWriteArrayLists, so
 * queries can join or leave while a notification walks them. Most reads share the private Query
 * factory, which pairs an identifier and SQL text with a row mapper and a parameter binder.
 */
package database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import app.serializers.extra.StringIdJsonStringCreatedInternalDatabaseModel
import app.serializers.extra.StringIdJsonStringInternalDatabaseModel
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList
import app.storage.SqlStatements
import app.user.mapper.toUserDetailedModel
import app.user.model.UserDetailedDatabaseModel
import app.vkuser.VkUserDatabaseModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel

class CoreDatabaseQueries(
    val database: CoreDatabaseImpl,
    val driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Each list holds the live queries of one table group. A write must notify the lists for every
     * table it changes, or those queries keep showing old rows.
     */
    val targetSettingListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val groupHistoryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val solroToListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val actionHistoryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val serverListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val tokenListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val authorizationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val userAuthorizationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val settingListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val historyListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val notificationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val parameterListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val extraListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val selectTargetIdListQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val targetListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val vkUserListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Write transactions outside this class (SqlStatements, AppModuleInitializer) notify through
     * these, since notifyQueries is protected.
     */
    fun notifyListeners(identifier: Int, queryList: () -> List<Query<*>>) = notifyQueries(identifier, queryList)

    /**
     * Identical to notifyListeners; both only expose notifyQueries.
     */
    fun notifyTables(identifier: Int, queryList: () -> List<Query<*>>) = notifyQueries(identifier, queryList)

    /**
     * Reads the row whose id is the fixed key "user_authorization_data". Columns 0 and 1 are both
     * read as strings, and a NULL in either fails the !!. This query listens on
     * userAuthorizationListeners.
     */
    fun getUserAuthorizationData(): Query<StringIdJsonStringInternalDatabaseModel> = Query(
        -1305536046, userAuthorizationListeners, driver, "CoreDatabase.sq", "getUserAuthorizationData",
        "SELECT *\nFROM UserAuthorizationData\nWHERE id = ?", 1,
        { StringIdJsonStringInternalDatabaseModel(it.getString(0)!!, it.getString(1)!!) }
    ) { bindString(1, "user_authorization_data") }

    /**
     * Same shape for the key "user_authorization_code_data", but it listens on
     * authorizationListeners, so writes to this table must notify that list.
     */
    fun getUserAuthorizationCodeData(): Query<StringIdJsonStringInternalDatabaseModel> = Query(
        -1140331287, authorizationListeners, driver, "CoreDatabase.sq", "getUserAuthorizationCodeData",
        "SELECT *\nFROM UserAuthorizationCodeData\nWHERE id = ?", 1,
        { StringIdJsonStringInternalDatabaseModel(it.getString(0)!!, it.getString(1)!!) }
    ) { bindString(1, "user_authorization_code_data") }

    /**
     * Returns every Target row with the highest created value first. Column 2 is read as a
     * non-null Long.
     */
    fun selectTargetList(): Query<StringIdJsonStringCreatedInternalDatabaseModel> = Query(
        -1472213862, targetListeners, driver, "CoreDatabase.sq", "selectTargetList",
        "SELECT *\nFROM Target\nORDER BY created DESC", 0,
        { StringIdJsonStringCreatedInternalDatabaseModel(it.getString(0)!!, it.getString(1)!!, it.getLong(2)!!) }
    ) {}

    /** The cached balance history, newest first (app/actionhistory2/BalanceHistoryListQuery.kt). */
    fun selectBalanceHistoryList(): Query<StringIdJsonStringCreatedInternalDatabaseModel> = Query(
        -1068394516, historyListeners, driver, "CoreDatabase.sq", "selectBalanceHistoryList",
        "SELECT *\nFROM BalanceHistory\nORDER BY created DESC", 0,
        { StringIdJsonStringCreatedInternalDatabaseModel(it.getString(0)!!, it.getString(1)!!, it.getLong(2)!!) }
    ) {}

    /** The cached VK user list of one database_type, in the order it was saved (TargetStoreModule). */
    internal fun selectVkUserList(databaseType: String): Query<VkUserDatabaseModel> = Query(
        -1529430912, vkUserListeners, driver, "CoreDatabase.sq", "selectVkUserList",
        "SELECT *\nFROM VkUser\nWHERE database_type = ?\nORDER BY database_id", 1,
        { app.data.mapping.CursorMapper(2).invoke(it) as VkUserDatabaseModel }
    ) { bindString(1, databaseType) }

    /**
     * Uses the library's Query factory instead of the private one, since the statement has no
     * parameters. It listens on its own list, selectTargetIdListQueries.
     */
    fun selectTargetIdList(): Query<String> = com.squareup.sqldelight.Query(
        -346264461, selectTargetIdListQueries, driver, "CoreDatabase.sq", "selectTargetIdList", "SELECT id\nFROM Target"
    ) { it.getString(0)!! }

    /**
     * Built as a SelectTargetSettingQuery, which listens on actionHistoryListeners. That is one of
     * the two lists the TargetSetting deletes below notify.
     */
    fun selectTargetSettingList(databaseType: String?, databaseTargetId: String): Query<Any> =
        SelectTargetSettingQuery(this, databaseType, databaseTargetId, app.data.mapping.CursorMapper(6))

    /** The stored user (the table holds one row at most), or null before one is stored. */
    fun getUser(): UserDetailedModel? = Query(
        -1098614520, extraListeners, driver, "CoreDatabase.sq", "getUser",
        "SELECT *\nFROM UserDetailed\nORDER BY database_id DESC\nLIMIT 1", 0,
        {
            // Maps columns 1 to 11 and skips column 0. Column 8 holds 0 or 1, and only 1 reads as
            // true. Columns 2, 3, 7, 10 and 11 may be NULL. ORDER BY database_id DESC LIMIT 1
            // passes at most one row to executeAsOneOrNull.
            UserDetailedDatabaseModel(
                it.getString(1)!!, it.getString(2), it.getString(3), it.getString(4)!!, it.getString(5)!!,
                it.getString(6)!!, it.getString(7), it.getLong(8)!! == 1L, it.getLong(9)!!, it.getLong(10),
                it.getString(11)
            ).toUserDetailedModel()
        }
    ) {}.executeAsOneOrNull()

    /** Replaces the stored user with [user] in one transaction. */
    fun insertUser(user: UserDetailedDatabaseModel) {
        // Runs SqlStatements on the transaction, so its statements commit or fail together.
        // notifyQueries calls made inside the transaction are held until it commits.
        transaction { SqlStatements(this@CoreDatabaseQueries, user, 7).invoke(this) }
    }

    /**
     * A query with bound parameters, in the form SQLDelight generates for the .sq file.
     */
    private fun <T : Any> Query(
        identifier: Int,
        queries: MutableList<Query<*>>,
        driver: SqlDriver,
        fileName: String,
        label: String,
        sql: String,
        parameters: Int,
        mapper: (com.squareup.sqldelight.db.SqlCursor) -> T,
        binder: com.squareup.sqldelight.db.SqlPreparedStatement.() -> Unit
    ): Query<T> = object : Query<T>(queries, mapper) {
        // Runs on every execute, so the binder sets parameters afresh each time the query re-runs.
        // parameters is the count of ? placeholders.
        override fun execute() = driver.executeQuery(identifier, sql, parameters, binder)
        // The text form is file:label, for example "CoreDatabase.sq:getUser".
        override fun toString() = "$fileName:$label"
    }

    /** The cached action history of one target (or of all targets for a null id), newest first (ActionHistoryLoader). */
    fun vkUser(databaseTargetId: String?): Query<app.serializers.extra.HistoryInternalDatabaseModel> = Query(
        -1447233661, actionHistoryListeners, driver, "CoreDatabase.sq", "selectActionHistory",
        "SELECT *\nFROM ActionHistory\nWHERE database_target_id ${if (databaseTargetId == null) "IS" else "="} ?\nORDER BY created DESC", 1,
        { app.actionhistory2.HistoryMapper(it.getLong(0)!!, it.getString(1), it.getString(2)!!, it.getString(3)!!, it.getLong(4)!!) }
    ) { bindString(1, databaseTargetId) }

    /** The cached group history of one target (or of all targets for a null id), newest first (GroupHistoryItemsMapper). */
    fun getGroupHistoryItems(targetId: String?): Query<app.serializers.extra.HistoryInternalDatabaseModel> = Query(
        2079475412, groupHistoryListeners, driver, "CoreDatabase.sq", "selectGroupHistory",
        "SELECT *\nFROM GroupHistory\nWHERE database_target_id ${if (targetId == null) "IS" else "="} ?\nORDER BY created DESC", 1,
        { app.actionhistory2.HistoryMapper(it.getLong(0)!!, it.getString(1), it.getString(2)!!, it.getString(3)!!, it.getLong(4)!!) }
    ) { bindString(1, targetId) }

    /**
     * Deletes the ActionHistory rows of one target id, or the rows whose target id is NULL when
     * the argument is null.
     */
    public fun deleteActionHistory(databaseTargetId: String?) {
        val queryIndex = 1447233660
        // SQL's = never matches NULL, so a null id switches the operator to IS. With "t1" the text
        // reads WHERE database_target_id = ?, and with null it reads WHERE database_target_id IS
        // ?. trimMargin removes the | margins and the blank first and last lines.
        val query = "\n    |DELETE FROM ActionHistory\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        // A null identifier keeps the driver from caching this statement, whose text changes with
        // the operator. StringBindStatement kind 0 binds the id, null included, as parameter 1.
        driver.execute(null, query, 1) { StringBindStatement(databaseTargetId, 0).invoke(this) }
        // Notifies after the delete has run, so listening queries re-read the table without the
        // removed rows.
        notifyQueries(queryIndex, AffectedQueryList(this, 0))
    }

    /**
     * Same NULL-aware delete for SolroTo, bound by StringBindStatement kind 2.
     */
    public fun deleteSolroTo(databaseTargetId: String?) {
        val queryIndex = -211042028
        val query = "\n    |DELETE FROM SolroTo\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        driver.execute(null, query, 1) { StringBindStatement(databaseTargetId, 2).invoke(this) }
        notifyQueries(queryIndex, AffectedQueryList(this, 3))
    }

    /**
     * Same NULL-aware delete for GroupHistory, bound by StringBindStatement kind 6.
     */
    public fun deleteGroupHistory(databaseTargetId: String?) {
        val queryIndex = 2079475411
        val query = "\n    |DELETE FROM GroupHistory\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        driver.execute(null, query, 1) { StringBindStatement(databaseTargetId, 6).invoke(this) }
        notifyQueries(queryIndex, AffectedQueryList(this, 25))
    }

    /** Deletes the settings rows of one target (TargetSettingDeleter). */
    fun deleteTargetSettingById(database_target_id: String) {
        // The id here is non-null, so a plain = suffices and the SQL text is fixed.
        driver.execute(null, "DELETE FROM TargetSetting\nWHERE database_target_id = ?", 1) { bindString(1, database_target_id) }
        // Notifies both lists, because SelectTargetSettingQuery registers on
        // actionHistoryListeners rather than on targetSettingListeners.
        notifyQueries(1355184154) { actionHistoryListeners + targetSettingListeners }
    }

    /** Empties TargetSetting (the error recovery of the settings cache). */
    fun deleteAllTargetSettings() {
        // Passes a null binder, since the statement has no placeholders.
        driver.execute(null, "DELETE FROM TargetSetting", 0, null)
        notifyQueries(1355184154) { actionHistoryListeners + targetSettingListeners }
    }

    /** Empties VkApplication (the error recovery of the VK applications cache, ApplicationsCollector). */
    fun clearApplications() {
        driver.execute(null, "DELETE FROM VkApplication", 0, null)
    }
}
