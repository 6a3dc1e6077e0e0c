/*
 * Maps an integer kind to one of many behaviours: it turns list items into view delegates, narrows
 * a coroutine context element to a dispatcher, turns SQLDelight cursor rows into database models,
 * binds a fixed string on prepared statements and fills Kodein DI modules. The module kinds 16, 18
 * and 21 register bindings whose lambdas build a new CursorMapper of a paired kind (17, 19/20, 22)
 * and call it with the DirectDIAware receiver. Cursor kinds read columns by fixed index, so the
 * query's column order must match. The caller must pass the row type its kind casts to, or a
 * ClassCastException is thrown.
 */
package app.data.mapping

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import app.endpoints.ApiEndpoints
import app.jobs.JobQueueManager
import app.storage.DatabaseDriverFactory
import app.storage.DatabaseProvider
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.feature.talrelor.R
import coroutines.AppCoroutines as AppCoroutineScope
import com.squareup.sqldelight.db.SqlCursor as CursorReader
import com.squareup.sqldelight.db.SqlPreparedStatement as SqlStatement
import notifications.talrelor.holder.TalreLorItemDelegate
import notifications.talrelor.holder.TalreLorTextDelegate
import app.user.model.UserDetailedDatabaseModel as NotificationContent
import org.kodein.type.generic
import app.actionhistory2.mapToHistoryInternalDatabaseModel as AccountMapper
import app.serializers.extra.StringIdJsonStringCreatedInternalDatabaseModel as BalanceReplenishmentContinuation
import app.actionhistory2.mapToHistoryInternalDatabaseModel as DeviceMapper
import queries.AuthorizationCodeMapper
import app.actionhistory2.HistoryMapper
import app.serializers.extra.StringIdJsonStringCreatedInternalDatabaseModel as StringIdJsonStringCreatedFactory
import app.actionhistory2.TargetSettingMapperReference
import app.serializers.extra.StringIdJsonStringInternalDatabaseModel as TokenMapper
import app.serializers.extra.StringIdJsonStringInternalDatabaseModel as UserMapper
import service.JobQueueService
import app.serializers.TargetBriefDatabaseModel

/**
 * Row mappers, statement binders and dependency module bodies, selected by [kind].
 */
class CursorMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? {
        // Kind 28 is the last explicit branch; every other value, including negatives, falls into
        // the else branch.
        when (kind) {
            0 -> {
                // A null row throws NullPointerException here before any type check.
                val newModel = row!!
                // TargetModel is checked first. Other rows must be a TalreLorItemModel, and
                // anything else throws a Throwable naming its class.
                return if (newModel is TargetModel)
                    // The target header delegate is always built with false, while both text
                    // delegates below pass true.
                    TalreLorItemDelegate(
                        R.layout.item_target_header,
                        newModel,
                        false
                    )
                else if (newModel is TalreLorItemModel) {
                    (newModel as? HeaderTalreLorItemModel)?.let {
                        // Header items get view type 0 and value items get 1. Any other
                        // TalreLorItemModel subtype throws NoWhenBranchMatchedException.
                        TalreLorTextDelegate(R.layout.item_header, true, it, 0)
                    } ?: (newModel as? ValueTalreLorItemModel)?.let {
                        TalreLorTextDelegate(R.layout.item_value, true, it, 1)
                    } ?: throw NoWhenBranchMatchedException()
                } else {
                    // The message embeds the runtime class, which tells which model type still
                    // needs a mapper.
                    throw Throwable("Mapper for ${newModel::class} not found!")
                }
            }

            1 -> {
                // A null row yields null, and so does a context element that is not a
                // CoroutineDispatcher. A non-null row of any other type throws.
                return (row as CoroutineContext.Element?) as? CoroutineDispatcher
            }

            // Columns 3 and 7 may be NULL and are passed on as null; a NULL in any other column
            // throws NullPointerException at its !!.
            2 -> {
                val cursor = row as CursorReader
                return AuthorizationCodeMapper.map(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3),
                    cursor.getString(4)!!,
                    cursor.getString(5)!!,
                    cursor.getString(6)!!,
                    cursor.getString(7)
                )
            }

            // All three columns are required. Kind 9 builds the same model type from the same
            // layout.
            3 -> {
                val cursor = row as CursorReader
                return StringIdJsonStringCreatedFactory(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getLongOrNull(2)!!
                )
            }

            // Only column 1 may be NULL. Kinds 5 and 14 read the same five-column layout.
            4 -> {
                val cursor = row as CursorReader
                return AccountMapper(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1),
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getLongOrNull(4)!!
                )
            }

            5 -> {
                val cursor = row as CursorReader
                return HistoryMapper(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1),
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getLongOrNull(4)!!
                )
            }

            // Column 5 is stored as an integer flag: 1 gives true, and 0 or any other value gives
            // false.
            6 -> {
                val cursor = row as CursorReader
                return TargetSettingMapperReference(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4)!!,
                    cursor.getLongOrNull(5)!! == 1L
                )
            }

            // Columns 2, 3, 7, 10 and 11 may be NULL. Column 8 becomes a Boolean that is true only
            // for 1, and column 9 must be present.
            7 -> {
                val cursor = row as CursorReader
                // The id column must be present but is not passed on.
                cursor.getLongOrNull(0)!!
                return NotificationContent(
                    cursor.getString(1)!!,
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)!!,
                    cursor.getString(5)!!,
                    cursor.getString(6)!!,
                    cursor.getString(7),
                    cursor.getLongOrNull(8)!! == 1L,
                    cursor.getLongOrNull(9)!!,
                    cursor.getLongOrNull(10),
                    cursor.getString(11)
                )
            }

            // Only columns 2 and 5 may be NULL; a NULL in any other column throws
            // NullPointerException when its local is read.
            8 -> {
                // Columns are read into locals first; the constructor takes them in column order,
                // with created (column 6) last.
                val cursor = row as CursorReader
                val userId = cursor.getString(0)!!
                val accountId = cursor.getString(1)!!
                val profileType = cursor.getString(2)
                val name = cursor.getString(3)!!
                val iconUrl = cursor.getString(4)!!
                val token = cursor.getString(5)
                val unitId = cursor.getLongOrNull(6)!!
                return TargetBriefDatabaseModel(
                    userId,
                    accountId,
                    profileType,
                    name,
                    iconUrl,
                    token,
                    unitId
                )
            }

            9 -> {
                val cursor = row as CursorReader
                return BalanceReplenishmentContinuation(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getLongOrNull(2)!!
                )
            }

            // Fills parameter 1 with a fixed key, and Unit is returned because the binder's result
            // is not used.
            10 -> {
                val stmt = row as SqlStatement
                stmt.bindString(1, "user_authorization_code_data")
                return Unit
            }

            // Single-column result: a NULL value throws rather than being skipped.
            11 -> {
                val cursor = row as CursorReader
                return cursor.getString(0)!!
            }

            // Both columns are required. Kind 15 reads the same two-column layout into the same
            // model type.
            12 -> {
                val cursor = row as CursorReader
                return TokenMapper(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!
                )
            }

            // Same binder shape as kind 10, with a different fixed key.
            13 -> {
                val stmt = row as SqlStatement
                stmt.bindString(1, "user_authorization_data")
                return Unit
            }

            14 -> {
                val cursor = row as CursorReader
                return DeviceMapper(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1),
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getLongOrNull(4)!!
                )
            }

            15 -> {
                val cursor = row as CursorReader
                return UserMapper(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!
                )
            }

            // bindSingleton creates the DatabaseProvider once per container, on first retrieval,
            // by running kind 17 with the binding's DirectDIAware receiver.
            16 -> {
                val scope = row as DI.Builder
                scope.bindSingleton<DatabaseProvider> { CursorMapper(17).invoke(this) as DatabaseProvider }
                return Unit
            }

            17 -> {
                val context = row as DirectDIAware
                // The JobQueueManager and DatabaseDriverFactory come from untagged bindings, so
                // the container needs one of each.
                val jobQueueManager = context.directDI
                    .Instance(generic<JobQueueManager>(), null)
                val driverFactory = context.directDI
                    .Instance(generic<DatabaseDriverFactory>(), null)
                // The String and Boolean come from tagged bindings; an untagged String or Boolean
                // binding is not used here.
                val databaseName = context.directDI
                    .Instance(generic<String>(), "database_name")
                val loggingErrorsEnabled = context.directDI
                    .Instance(generic<Boolean>(), "logging_errors_enabled")
                return DatabaseProvider(jobQueueManager, driverFactory, databaseName, loggingErrorsEnabled)
            }

            18 -> {
                val builder = row as DI.Builder
                // The scope is a singleton, so every retrieval shares one AppCoroutineScope.
                builder.bindSingleton<AppCoroutineScope> { CursorMapper(19).invoke(this) as AppCoroutineScope }
                // bindProvider runs kind 20 on every retrieval, so each request for a
                // JobQueueManager gets a new instance.
                builder.bindProvider<JobQueueManager> { CursorMapper(20).invoke(this) as JobQueueManager }
                return Unit
            }

            19 -> {
                // The cast only checks the receiver type; the scope is built without any
                // dependency.
                row as DirectDIAware
                return AppCoroutineScope()
            }

            // Needs a CoroutineDispatcher bound in the same container, or the Instance lookup
            // fails.
            20 -> {
                val context = row as DirectDIAware
                // The dispatcher is resolved on each call, so each manager wraps whichever
                // dispatcher is bound at that moment.
                val job = context.directDI
                    .Instance(generic<CoroutineDispatcher>(), null)
                return JobQueueManager(job)
            }

            21 -> {
                val builder = row as DI.Builder
                // The service is a singleton, so it keeps the one JobQueueManager it received from
                // the provider binding when it was first built.
                builder.bindSingleton<JobQueueService> { CursorMapper(22).invoke(this) as JobQueueService }
                return Unit
            }

            22 -> {
                val context = row as DirectDIAware
                val jobQueueManager = context.directDI
                    .Instance(generic<JobQueueManager>(), null)
                return JobQueueService(jobQueueManager)
            }

            // The receiver is cast and then ignored; the value comes from a static member.
            23 -> {
                row as DirectDIAware
                return ApiEndpoints.endpoints
            }

            // Kinds 24 to 27 give the same constant, each as a separate branch for its own
            // binding.
            24 -> {
                row as DirectDIAware
                return false
            }

            25 -> {
                row as DirectDIAware
                return false
            }

            26 -> {
                row as DirectDIAware
                return false
            }

            27 -> {
                row as DirectDIAware
                return false
            }

            // Gives a fixed string. Kind 17 reads a String tagged "database_name", but whether
            // this value backs that binding depends on how it is registered.
            28 -> {
                row as DirectDIAware
                return "core.db"
            }

            else -> {
                // Reached for any kind not listed above, so an unknown kind silently yields this
                // string instead of failing.
                row as DirectDIAware
                return "2.0.20"
            }
        }
    }
}

// SQLDelight's cursor gives null for a NULL column, as the mappers expect.
private fun CursorReader.getLongOrNull(index: Int): Long? = getLong(index)
