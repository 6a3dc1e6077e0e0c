package app.data.mapping

import app.common.coroutine.CoroutineElement
import app.endpoints.ApiEndpoints
import app.jobs.JobQueueManager
import app.storage.DatabaseDriverFactory
import app.storage.DatabaseProvider
import bindings.ProviderBinding
import bindings.SingletonBinding
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.feature.talrelor.R
import coroutines.AppCoroutineScope
import coroutines.CoroutineJob
import coroutines.CoroutinesKt
import sql.CursorReader
import sql.SqlStatement
import notifications.talrelor.holder.TalreLorItemDelegate
import notifications.talrelor.holder.TalreLorTextDelegate
import injection.DIScope
import modules.ModuleBuilder
import notification.NotificationContent
import org.kodein.type.generic
import queries.AccountMapper
import queries.AuthorizationCodeMapper
import queries.BalanceReplenishmentContinuation
import queries.DeviceMapper
import app.actionhistory2.HistoryMapper
import app.actionhistory2.StringIdJsonStringCreatedFactory
import app.actionhistory2.TargetSettingMapperReference
import queries.TokenMapper
import queries.UserMapper
import scopes.BindingScope
import service.JobQueueService
import app.serializers.TargetBriefDatabaseModel

/**
 * Row mappers, statement binders and dependency module bodies, selected by [kind].
 */
class CursorMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts row to the one type its kind expects, so a mismatched argument throws
     * ClassCastException. Any kind above 28 falls to the last branch.
     */
    override fun invoke(row: Any?): Any? {
        when (kind) {
            0 -> {
                // A null row throws NullPointerException here, before any type check.
                val newModel = row!!
                // TargetModel is checked first. Other rows must be a TalreLorItemModel, and
                // anything else throws a Throwable naming its class.
                return if (newModel is TargetModel)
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
                    throw Throwable("Mapper for ${newModel::class} not found!")
                }
            }

            1 -> {
                // A null row yields null, and so does a CoroutineElement that is not a
                // CoroutineJob. A non-null row of any other type throws.
                return (row as CoroutineElement?) as? CoroutineJob
            }

            2 -> {
                // Column indexes follow the query's select order. Every `!!` column must be
                // non-NULL, or the row throws NullPointerException. Columns 3 and 7 may be NULL.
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

            3 -> {
                val cursor = row as CursorReader
                return StringIdJsonStringCreatedFactory(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getLongOrNull(2)!!
                )
            }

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

            6 -> {
                val cursor = row as CursorReader
                // Column 5 becomes true only when it equals 1. Values of 0, 2 or any other number
                // give false, and NULL throws.
                return TargetSettingMapperReference(
                    cursor.getLongOrNull(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4)!!,
                    cursor.getLongOrNull(5)!! == 1L
                )
            }

            7 -> {
                val cursor = row as CursorReader
                // The id column must be present but is not passed on.
                cursor.getLongOrNull(0)!!
                // Column 8 is a 1/0 flag. Column 9 must be non-NULL, while column 10 and column 11
                // may be NULL.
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

            8 -> {
                // Columns are read into locals first because the constructor takes unitId (column
                // 6) first. Reading them in place would reorder the arguments.
                val cursor = row as CursorReader
                val userId = cursor.getString(0)!!
                val accountId = cursor.getString(1)!!
                val profileType = cursor.getString(2)
                val name = cursor.getString(3)!!
                val iconUrl = cursor.getString(4)!!
                val token = cursor.getString(5)
                val unitId = cursor.getLongOrNull(6)!!
                return TargetBriefDatabaseModel(
                    unitId,
                    userId,
                    accountId,
                    profileType,
                    name,
                    iconUrl,
                    token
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

            10 -> {
                val stmt = row as SqlStatement
                // The parameter index is 1-based, so this fills the statement's first placeholder.
                stmt.bindString(1, "user_authorization_code_data")
                return Unit
            }

            11 -> {
                val cursor = row as CursorReader
                return cursor.getString(0)!!
            }

            12 -> {
                val cursor = row as CursorReader
                return TokenMapper(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!
                )
            }

            13 -> {
                val stmt = row as SqlStatement
                // This binds the first placeholder, as kind 10 does, but with a different literal.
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

            16 -> {
                val scope = row as ModuleBuilder
                // Registers a single shared DatabaseProvider, built lazily by kind 17.
                scope.add(
                    null,
                    SingletonBinding(
                        BindingScope(24),
                        scope.contextType,
                        generic<DatabaseProvider>(),
                        CursorMapper(17)
                    )
                )
                return Unit
            }

            17 -> {
                val context = row as DIScope
                // Resolution fails unless JobQueueManager, DatabaseDriverFactory, the String
                // tagged "database_name" and the Boolean tagged "logging_errors_enabled" are all
                // bound.
                val jobQueueManager = context.direct()
                    .instance(generic<JobQueueManager>(), null) as JobQueueManager
                val driverFactory = context.direct()
                    .instance(generic<DatabaseDriverFactory>(), null) as DatabaseDriverFactory
                val databaseName = context.direct()
                    .instance(generic<String>(), "database_name") as String
                val loggingErrorsEnabled = context.direct()
                    .instance(generic<Boolean>(), "logging_errors_enabled") as Boolean
                return DatabaseProvider(jobQueueManager, driverFactory, databaseName, loggingErrorsEnabled)
            }

            18 -> {
                val builder = row as ModuleBuilder
                val contextType = builder.contextType
                // AppCoroutineScope is a singleton, so every lookup shares one scope.
                builder.add(
                    null,
                    SingletonBinding(
                        BindingScope(24),
                        contextType,
                        generic<AppCoroutineScope>(),
                        CursorMapper(19)
                    )
                )
                // JobQueueManager is a provider binding, so every lookup builds a new manager. The
                // DatabaseProvider and the JobQueueService each keep their own.
                builder.add(
                    null,
                    ProviderBinding(
                        contextType,
                        generic<JobQueueManager>(),
                        CursorMapper(20)
                    )
                )
                return Unit
            }

            19 -> {
                // The scope is only type-checked; the new coroutine scope depends on nothing
                // bound.
                row as DIScope
                return CoroutinesKt.createScope()
            }

            20 -> {
                val context = row as DIScope
                // The CoroutineJob is resolved on each call, so each manager wraps whichever job
                // is bound at that moment.
                val job = context.direct()
                    .instance(generic<CoroutineJob>(), null) as CoroutineJob
                return JobQueueManager(job)
            }

            21 -> {
                val builder = row as ModuleBuilder
                // JobQueueService is a singleton, so it keeps the first JobQueueManager it
                // resolves for its lifetime.
                builder.add(
                    null,
                    SingletonBinding(
                        BindingScope(24),
                        builder.contextType,
                        generic<JobQueueService>(),
                        CursorMapper(22)
                    )
                )
                return Unit
            }

            22 -> {
                val context = row as DIScope
                val jobQueueManager = context.direct()
                    .instance(generic<JobQueueManager>(), null) as JobQueueManager
                return JobQueueService(jobQueueManager)
            }

            23 -> {
                // This and the following constant factories ignore the scope apart from checking
                // its type.
                row as DIScope
                return ApiEndpoints
            }

            24 -> {
                row as DIScope
                return false
            }

            25 -> {
                row as DIScope
                return false
            }

            26 -> {
                row as DIScope
                return false
            }

            27 -> {
                row as DIScope
                return false
            }

            28 -> {
                row as DIScope
                return "core.db"
            }

            else -> {
                row as DIScope
                return "2.0.20"
            }
        }
    }
}
