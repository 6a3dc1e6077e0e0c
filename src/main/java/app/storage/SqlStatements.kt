/*
 * Implements a one-argument function whose behaviour is chosen by kind: first and second hold
 * values captured at construction, and the call argument arrives as p1. Kinds 0 and 6 and the
 * fallback work on the CoreDatabaseQueries in second, by rebuilding the schema, replacing the
 * TargetBrief rows, or replacing the UserDetailed row. Kind 1 binds two strings into a prepared
 * statement, and kind 2 removes a Handler callback. Kinds 3 to 5 serve Kodein dependency injection
 * by invoking a factory or provider binding or by picking a context translator. Each branch casts
 * first, second and p1 to the types it expects, so a kind built with the wrong values fails at
 * call time with a cast error.
 */
package app.storage

import android.os.Handler
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import org.kodein.di.DI
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.ContextTranslator
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.Provider
import org.kodein.di.DITree
import org.kodein.type.TypeToken
import database.CoreDatabaseNotifyLambda
import database.CoreDatabaseQueries
import database.TargetBriefStatement
import database.UserDetailedStatement

import app.serializers.TargetBriefDatabaseModel
import app.user.model.UserDetailedDatabaseModel

class SqlStatements(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Each branch returns Unit, a DI-created value, a Triple or null, so a caller gets Any?
        // and must know which kind it built.
        when (kind) {
            0 -> {
                // Drops and recreates every table.
                val queries = second as CoreDatabaseQueries
                // Kind 0 ignores p1 and first. Every DROP uses IF EXISTS, so it succeeds on a
                // database where some tables are absent. The CREATE statements below have no IF
                // NOT EXISTS and depend on these drops having run first.
                queries.driver.execute(734718694, "DROP TABLE IF EXISTS UserAuthorizationData", 0, null)
                val driver: SqlDriver = queries.driver
                driver.execute(-2035265421, "DROP TABLE IF EXISTS UserAuthorizationCodeData", 0, null)
                driver.execute(-2104933469, "DROP TABLE IF EXISTS Target", 0, null)
                driver.execute(432407191, "DROP TABLE IF EXISTS TargetBrief", 0, null)
                driver.execute(772576557, "DROP TABLE IF EXISTS TargetSetting", 0, null)
                driver.execute(-2039292366, "DROP TABLE IF EXISTS VkUser", 0, null)
                driver.execute(1825908269, "DROP TABLE IF EXISTS UserDetailed", 0, null)
                driver.execute(23297578, "DROP TABLE IF EXISTS BalanceHistory", 0, null)
                driver.execute(-1202140372, "DROP TABLE IF EXISTS ActionHistory", 0, null)
                driver.execute(-96011836, "DROP TABLE IF EXISTS SolroTo", 0, null)
                driver.execute(2126611879, "DROP TABLE IF EXISTS GroupHistory", 0, null)
                // A null identifier keeps this statement out of the driver's statement cache, so
                // it is compiled each time it runs.
                driver.execute(null, "DROP TABLE IF EXISTS VkApplication", 0, null)
                driver.execute(
                    1800980339,
                    "CREATE TABLE UserAuthorizationData (\n    id TEXT NOT NULL PRIMARY KEY,\n    json_string TEXT NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    1538465408,
                    "CREATE TABLE UserAuthorizationCodeData (\n    id TEXT NOT NULL PRIMARY KEY,\n    json_string TEXT NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    -504267082,
                    "CREATE TABLE Target (\n    id TEXT NOT NULL PRIMARY KEY,\n    json_string TEXT NOT NULL,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    -373900444,
                    "CREATE TABLE TargetBrief (\n    id TEXT NOT NULL PRIMARY KEY,\n    vk_id TEXT NOT NULL,\n    screen_name TEXT,\n    first_name TEXT NOT NULL,\n    last_name TEXT NOT NULL,\n    photo TEXT,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                // The database_* columns belong to this store. database_id is an AUTOINCREMENT row
                // key separate from the id column, and id carries no unique constraint in the
                // tables that have database_id.
                driver.execute(
                    -994947398,
                    "CREATE TABLE TargetSetting (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    database_type TEXT NOT NULL,\n    database_target_id TEXT NOT NULL,\n    id TEXT NOT NULL,\n    subscription TEXT NOT NULL,\n    enabled INTEGER NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    -438625979,
                    "CREATE TABLE VkUser (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    database_type TEXT NOT NULL,\n    id TEXT NOT NULL,\n    screen_name TEXT,\n    first_name TEXT NOT NULL,\n    last_name TEXT NOT NULL,\n    sex TEXT NOT NULL,\n    photo TEXT\n)",
                    0,
                    null
                )
                driver.execute(
                    -1694791936,
                    "CREATE TABLE UserDetailed (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    id TEXT NOT NULL,\n    vk_id TEXT,\n    screen_name TEXT,\n    first_name TEXT NOT NULL,\n    last_name TEXT NOT NULL,\n    sex TEXT NOT NULL,\n    photo TEXT,\n    authorized INTEGER NOT NULL,\n    balance INTEGER NOT NULL,\n    advertising_hide_expire INTEGER,\n    balance_history_last_id TEXT\n)",
                    0,
                    null
                )
                driver.execute(
                    1064629821,
                    "CREATE TABLE BalanceHistory (\n    id TEXT NOT NULL PRIMARY KEY,\n    json_string TEXT NOT NULL,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    1325302969,
                    "CREATE TABLE ActionHistory (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    database_target_id TEXT,\n    id TEXT NOT NULL,\n    json_string TEXT NOT NULL,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    -1863535791,
                    "CREATE TABLE SolroTo (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    database_target_id TEXT,\n    id TEXT NOT NULL,\n    json_string TEXT NOT NULL,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                driver.execute(
                    -1394088326,
                    "CREATE TABLE GroupHistory (\n    database_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    database_target_id TEXT,\n    id TEXT NOT NULL,\n    json_string TEXT NOT NULL,\n    created INTEGER NOT NULL\n)",
                    0,
                    null
                )
                // The VK applications cache that ApplicationsCollector empties on a database error.
                driver.execute(null, "CREATE TABLE VkApplication (\n    id TEXT NOT NULL PRIMARY KEY,\n    json_string TEXT NOT NULL\n)", 0, null)
                return Unit
            }
            1 -> {
                val firstValue = first as String
                val secondValue = second as String
                val statement = p1 as SqlPreparedStatement
                // Kind 1 acts as a binder: p1 must be the prepared statement, and first and second
                // fill its 1-based parameters 1 and 2. A null first or second fails its cast
                // before any value is bound.
                statement.bindString(1, firstValue)
                statement.bindString(2, secondValue)
                return Unit
            }
            // Removes the runnable held in second from the handler in first. p1 is ignored.
            2 -> {
                val handler = first as Handler
                val runnable = second as Runnable
                handler.removeCallbacks(runnable)
                return Unit
            }
            3 -> {
                val owner = first as Factory<Any, Any?, Any>
                val di = second as BindingDI<Any>
                // Kind 3 rebuilds the binding's key from its own context, argument and created
                // types with a null tag. It then asks the binding for the matching factory in di
                // and calls that factory with p1 as the argument, and the created instance is the
                // result.
                return owner.getFactory(DI.Key(owner.contextType, owner.argType, owner.createdType, null), di).invoke(p1)
            }
            4 -> {
                val owner = first as Provider<Any, Any>
                val di = second as BindingDI<Any>
                // Follows the same lookup as kind 3 but passes Unit, because a Provider binding
                // takes no argument. p1 is ignored.
                return owner.getFactory(DI.Key(owner.contextType, owner.argType, owner.createdType, null), di).invoke(Unit)
            }
            // p1 must be a Triple whose second is a Kodein TypeChecker. If that matcher accepts receiver, the
            // triple comes back unchanged. Otherwise the first entry of module.g that passes both
            // checks becomes the new third element, so list order decides ties. With no match the
            // result is null.
            5 -> {
                val receiver = first as TypeToken<*>
                val module = second as DITree
                val triple = p1 as Triple<*, *, *>
                // TypeChecker is package-private in Kodein, so its check is reached by name.
                val matcher = triple.second!!
                val check = matcher.javaClass.getMethod("check", TypeToken::class.java).apply { isAccessible = true }
                // An exception thrown inside check arrives from Method.invoke wrapped in
                // InvocationTargetException and leaves this branch.
                if (!(check.invoke(matcher, receiver) as Boolean)) {
                    // Example: with translators [A, B], where A's contextType does not accept
                    // receiver, B's does, and the matcher accepts B.scopeType, the result is
                    // Triple(triple.first, triple.second, B). The loop breaks at B, so later
                    // candidates are never examined.
                    val iterator = module.registeredTranslators.iterator()
                    var found: ContextTranslator<*, *>? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (candidate.contextType.isAssignableFrom(receiver) && check.invoke(matcher, candidate.scopeType) as Boolean) {
                            found = candidate
                            break
                        }
                    }
                    if (found != null) {
                        return Triple(triple.first, triple.second, found)
                    }
                    return null
                }
                return triple
            }
            6 -> {
                val queries = second as CoreDatabaseQueries
                val items = first as ArrayList<TargetBriefDatabaseModel>
                // Kind 6 replaces the whole TargetBrief table with the rows in first. The DELETE
                // runs before any INSERT, so an empty list leaves the table empty. Listeners are
                // notified after each statement, using the same identifier as the statement just
                // run.
                queries.driver.execute(1391463465, "DELETE FROM TargetBrief", 0, null)
                queries.notifyListeners(1391463465, CoreDatabaseNotifyLambda(queries, 5))
                // id is the PRIMARY KEY, so a repeated id in items makes that INSERT throw. This
                // code does not undo the DELETE or the rows inserted before it.
                for (item in items) {
                    val id = item.id
                    val vkId = item.vkId
                    val screenName = item.screenName
                    val firstName = item.firstName
                    val lastName = item.lastName
                    val photo = item.photo
                    val created = item.created
                    // The count 7 matches the seven placeholders that TargetBriefStatement fills.
                    // Its constructor takes created first, unlike the column order in the SQL.
                    queries.driver.execute(
                        -1186584765,
                        "INSERT INTO TargetBrief(id, vk_id, screen_name, first_name, last_name, photo, created)\nVALUES(?, ?, ?, ?, ?, ?, ?)",
                        7,
                        TargetBriefStatement(created, id, vkId, screenName, firstName, lastName, photo)
                    )
                    queries.notifyListeners(-1186584765, CoreDatabaseNotifyLambda(queries, 9))
                }
                return Unit
            }
            else -> {
                // Every kind not handled above, including negative values, lands here and expects
                // a UserDetailedDatabaseModel in first.
                val queries = second as CoreDatabaseQueries
                val user = first as UserDetailedDatabaseModel
                // Deleting all rows before the single INSERT leaves exactly one UserDetailed row
                // once the INSERT succeeds. database_id is left to AUTOINCREMENT, so the new row
                // never reuses an earlier database_id.
                queries.driver.execute(1491881691, "DELETE FROM UserDetailed", 0, null)
                queries.notifyListeners(1491881691, CoreDatabaseNotifyLambda(queries, 12))
                val id = user.id
                val vkId = user.vkId
                val screenName = user.screenName
                val firstName = user.firstName
                val lastName = user.lastName
                val sex = user.sex
                val photo = user.photo
                val authorized = user.authorized
                val balance = user.balance
                val advertisingHideExpire = user.advertisingHideExpire
                val balanceHistoryLastId = user.balanceHistoryLastId
                // The eleven bound values match the eleven placeholders, in the same order as the
                // column list.
                queries.driver.execute(
                    -1118202111,
                    "INSERT INTO UserDetailed(id, vk_id, screen_name, first_name, last_name, sex, photo, authorized, balance, advertising_hide_expire, balance_history_last_id)\nVALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    11,
                    UserDetailedStatement(id, vkId, screenName, firstName, lastName, sex, photo, authorized, balance, advertisingHideExpire, balanceHistoryLastId)
                )
                queries.notifyListeners(-1118202111, CoreDatabaseNotifyLambda(queries, 4))
                return Unit
            }
        }
    }

    /**
     * Used for the database kinds: the queries land in second, where kinds 0 and 6 and the
     * fallback read them. Note that its argument order (queries, first, kind) differs from the
     * primary constructor's.
     */
    constructor(queries: CoreDatabaseQueries, first: Any?, kind: Int) : this(kind, first, queries)
}
