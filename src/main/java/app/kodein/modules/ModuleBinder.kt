/*
 * Builds dependency bindings and the objects they create. A single switch on the constructor index
 * decides which body a call runs. Registration bodies (indices 0, 19 and 25) cast the argument to
 * s00.b_2 and add one entry per type token through module.a. Each entry holds a fresh binder whose
 * own index picks the body that builds that type. Factory bodies cast the argument to q00.v5_2,
 * look up each constructor dependency by type token through scope.c().a, and return a new
 * instance. A few indices instead reshape map entries, triples and keys into sequences, triples
 * and pairs. Renumbering a branch means updating every place that constructs a binder with that
 * number.
 */
package app.kodein.modules

import api.AccountApi
import api.BalanceApi
import api.StatisticsApi
import api.TargetsApi
import appstate.AppStateHolder
import authorization.AuthorizationParams
import app.effects.AuthorizationStore
import balance.BalanceParams
import balance.BalanceStore
import cache.CacheStorage
import com.yandex.div.internal.parser.JsonParsers
import data.CurrentUserRepository
import data.PreferencesRepository
import data.SessionRepository
import app.storage.DatabaseProvider
import dispatch.AppDispatchers
import errors.ErrorReporter
import friends.FriendsParams
import friends.FriendsStore
import history.HistoryParams
import history.HistoryStore
import home.HomeExecutor
import home.HomeStore
import homeexecutors.HistoryExecutor
import homeexecutors.TargetsExecutor
import homeexecutors.TargetsRefreshExecutor
import loaders.BalanceLoader
import loaders.HistoryLoader
import loaders.TargetsLoader
import logformat.LogFormatter
import logging.StoreLogger
import logsinks.ConsoleLogSink
import logsinks.CrashLogSink
import logsinks.FileLogSink
import logsinks.RemoteLogSink
import logviewer.LogViewerStore
import logviewerexecutors.LogViewerExecutor
import notifications.NotificationSettingsParams
import app.notifications.state.NotificationSettingsStore
import org.kodein.type.generic
import profile.ProfileStore
import profile.StoreReducers
import profiledata.ProfileLoader
import profileexecutors.ProfileExecutor
import replenishment.ReplenishmentParams
import replenishment.ReplenishmentStore
import repositories.AccountRepository
import repositories.ApplicationsRepository
import repositories.AuthRepository
import repositories.BalanceRepository
import repositories.FriendsRepository
import repositories.GroupsRepository
import repositories.HistoryRepository
import repositories.MessagesRepository
import repositories.NotificationsRepository
import repositories.OrdersRepository
import repositories.PaymentsRepository
import repositories.PromoRepository
import repositories.RatingRepository
import repositories.ReferralsRepository
import repositories.SettingsRepository
import repositories.StatisticsRepository
import repositories.TargetsRepository
import repositories.TasksRepository
import repositories.UsersRepository
import repositorymodule.RepositoryBinder
import serialization.DataSerializer
import app.actionhistory2.BalanceHistoryRepositoryImpl
import storage.FriendsProxy
import app.actionhistory2.GroupHistoryCacheStore
import app.actionhistory2.GroupRepository
import app.actionhistory2.HistoryStoreModule
import app.history4.ItemsApiRepository
import app.actionhistory2.LocalDataSource
import storage.SettingsStorage
import subscriptions.SubscriptionStore
import app.actionhistory2.TargetStoreModule
import storage.UserCacheStore
import storemodule.StoreFactoryBinder
import tariffs.TariffsParams
import tariffs.TariffsStore
import targetdetails.TargetDetailsParams
import targetdetails.TargetDetailsStore
import targets.TargetsStoreParams
import targets.TargetsStore
import targetsettings.TargetSettingsParams
import targetsettings.TargetSettingsStore
import userdetails.UserDetailsStore
import userfriends.UserFriendsStore
import usergroups.UserGroupsStore
import userhistory.UserHistoryStore
import userscreen.UserScreenParams

/** Module definitions and binding creators, the one to run chosen by [index]. */
class ModuleBinder(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Registers the repository entries and is reached only through index 25. Each entry pairs a
     * type token with a binder. Fifteen repositories use RepositoryBinder indices 0 to 14.
     * AccountRepository, BalanceRepository, StatisticsRepository and TargetsRepository use this
     * class's own indices 26 to 29, whose bodies close out invoke.
     */
    private fun bindRepositories(p1: Any?): Any {
        // Throws if p1 is null or not an s00.b_2, because the cast target is non-nullable.
        val module = p1 as s00.b_2
        val binder: RepositoryBinder = RepositoryBinder(6)
        // Every entry is built the same way from u4.j_2(24), module.e, the type token and the
        // binder, so entries differ only in token and binder.
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<FriendsRepository>(), binder))
        // ModuleBinder(27) runs the body that resolves BalanceApi and returns a BalanceRepository,
        // which matches the token it is registered under here.
        val binder1: ModuleBinder = ModuleBinder(27)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<BalanceRepository>(), binder1))
        val binder2: ModuleBinder = ModuleBinder(28)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<StatisticsRepository>(), binder2))
        val binder3: ModuleBinder = ModuleBinder(29)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<TargetsRepository>(), binder3))
        val binder4: RepositoryBinder = RepositoryBinder(0)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<GroupsRepository>(), binder4))
        val binder5: RepositoryBinder = RepositoryBinder(1)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<HistoryRepository>(), binder5))
        val binder6: RepositoryBinder = RepositoryBinder(2)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<NotificationsRepository>(), binder6))
        val binder7: RepositoryBinder = RepositoryBinder(3)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<SettingsRepository>(), binder7))
        val binder8: RepositoryBinder = RepositoryBinder(4)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<AuthRepository>(), binder8))
        val binder9: RepositoryBinder = RepositoryBinder(5)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<UsersRepository>(), binder9))
        val binder10: RepositoryBinder = RepositoryBinder(7)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<TasksRepository>(), binder10))
        val binder11: RepositoryBinder = RepositoryBinder(8)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<PaymentsRepository>(), binder11))
        val binder12: RepositoryBinder = RepositoryBinder(9)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<ApplicationsRepository>(), binder12))
        val binder13: RepositoryBinder = RepositoryBinder(10)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<PromoRepository>(), binder13))
        val binder14: RepositoryBinder = RepositoryBinder(11)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<ReferralsRepository>(), binder14))
        val binder15: RepositoryBinder = RepositoryBinder(12)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<OrdersRepository>(), binder15))
        val binder16: RepositoryBinder = RepositoryBinder(13)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<RatingRepository>(), binder16))
        val binder17: RepositoryBinder = RepositoryBinder(14)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<MessagesRepository>(), binder17))
        // Index 26 builds AccountRepository from AccountApi. It is registered last even though its
        // index is the lowest of the four local ones.
        val binder18: ModuleBinder = ModuleBinder(26)
        module.a(null, r00.i_2(u4.j_2(24), module.e, generic<AccountRepository>(), binder18))
        // Returns Unit, the same value every registration body returns.
        return Unit
    }

    /**
     * Registration bodies return Unit and factory bodies return a newly constructed object on
     * every call. The reshaping bodies return sequences, triples, pairs, or the result of a
     * delegated call.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index not listed falls to the else branch and builds a TargetsRepository. That
        // includes 29, negative values and anything above 29.
        when (index) {
            // Registers the storage-backed types. Registration order differs from binder
            // numbering; for example, HistoryStoreModule is paired with ModuleBinder(3) and
            // SubscriptionStore with ModuleBinder(1). What matters is that each binder index
            // builds exactly the type its token names, which holds for all eleven entries here.
            0 -> {
                val module = p1 as s00.b_2
                val binder: ModuleBinder = ModuleBinder(3)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<HistoryStoreModule>(), binder))
                val binder1: ModuleBinder = ModuleBinder(5)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<GroupHistoryCacheStore>(), binder1))
                val binder2: ModuleBinder = ModuleBinder(6)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<LocalDataSource>(), binder2))
                val binder3: ModuleBinder = ModuleBinder(7)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<TargetStoreModule>(), binder3))
                val binder4: ModuleBinder = ModuleBinder(8)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<GroupRepository>(), binder4))
                val binder5: ModuleBinder = ModuleBinder(9)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<BalanceHistoryRepositoryImpl>(), binder5))
                val binder6: ModuleBinder = ModuleBinder(10)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<FriendsProxy>(), binder6))
                val binder7: ModuleBinder = ModuleBinder(11)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<ItemsApiRepository>(), binder7))
                val binder8: ModuleBinder = ModuleBinder(1)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<SubscriptionStore>(), binder8))
                val binder9: ModuleBinder = ModuleBinder(2)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<SettingsStorage>(), binder9))
                val binder10: ModuleBinder = ModuleBinder(4)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<UserCacheStore>(), binder10))
                return Unit
            }
            // Factory bodies 1 to 11 each take one DatabaseProvider, and most also take a
            // DataSerializer. Every lookup passes null as its second argument.
            1 -> {
                // Throws if the argument is null or not a q00.v5_2.
                val scope = p1 as q00.v5_2
                return SubscriptionStore(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            2 -> {
                val scope = p1 as q00.v5_2
                return SettingsStorage(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            3 -> {
                val scope = p1 as q00.v5_2
                return HistoryStoreModule(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            4 -> {
                val scope = p1 as q00.v5_2
                return UserCacheStore(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            // Indices 5 to 8 resolve only a DatabaseProvider, since their types take no
            // serializer.
            5 -> {
                val scope = p1 as q00.v5_2
                return GroupHistoryCacheStore(scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider)
            }
            6 -> {
                val scope = p1 as q00.v5_2
                return LocalDataSource(scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider)
            }
            7 -> {
                val scope = p1 as q00.v5_2
                return TargetStoreModule(scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider)
            }
            8 -> {
                val scope = p1 as q00.v5_2
                return GroupRepository(scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider)
            }
            9 -> {
                val scope = p1 as q00.v5_2
                return BalanceHistoryRepositoryImpl(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            10 -> {
                val scope = p1 as q00.v5_2
                return FriendsProxy(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            11 -> {
                val scope = p1 as q00.v5_2
                return ItemsApiRepository(
                    scope.c().a(generic<DatabaseProvider>(), null) as DatabaseProvider,
                    scope.c().a(generic<DataSerializer>(), null) as DataSerializer)
            }
            // Passes the argument unchanged to JsonParsers.b and returns its result without any
            // cast.
            12 -> {
                return JsonParsers.b(p1)
            }
            // Turns one map entry into Triple(key, value, null). Index 14 uses this as its
            // per-element mapper.
            13 -> {
                val entry = p1 as Map.Entry<*, *>
                return Triple(entry.key, entry.value, null)
            }
            // Flattens one level: the entry's value must itself be a Map, and each of its entries
            // becomes a Triple through ModuleBinder(13). For an entry whose value is {k1=v1,
            // k2=v2}, the result yields Triple(k1, v1, null), then Triple(k2, v2, null). An empty
            // inner map yields an empty sequence, and a non-Map value throws ClassCastException.
            14 -> {
                val entry = p1 as Map.Entry<*, *>
                // asSequence makes this lazy, so the mapper runs only when the caller iterates.
                return (entry.value as Map<*, *>).asSequence().map(ModuleBinder(13))
            }
            // Expects a Triple whose first element is a Map and whose second is an r00.a_2; the
            // third element is ignored. The map's entries are mapped lazily with s00.j_2 built
            // from the definition and 0.
            15 -> {
                val triple = p1 as Triple<*, *, *>
                val map = triple.first as Map<*, *>
                val definition = triple.second as r00.a_2
                return map.asSequence().map(s00.j_2(definition, 0))
            }
            // Same as index 15, except that s00.j_2 receives 1 instead of 0.
            16 -> {
                val triple = p1 as Triple<*, *, *>
                val map = triple.first as Map<*, *>
                val definition = triple.second as r00.a_2
                return map.asSequence().map(s00.j_2(definition, 1))
            }
            // Checks the first two elements by cast, drops the third, and returns the first two as
            // a Pair.
            17 -> {
                val triple = p1 as Triple<*, *, *>
                val key = triple.first as q00.y4_2
                val definition = triple.second as r00.a_2
                return Pair(key, definition)
            }
            // Returns key.c() for a q00.y4_2 argument and throws on any other type.
            18 -> {
                val key = p1 as q00.y4_2
                return key.c()
            }
            // Registers application state, the logger and the screen stores, using two kinds of
            // entry. r00.d_2 takes a parameter type, a store type and a StoreFactoryBinder.
            // r00.f_2 takes only a store type and a ModuleBinder. The four stores that share
            // UserScreenParams (UserDetails, UserGroups, UserFriends, UserHistory) are told apart
            // by their store token, and each has its own factory index.
            19 -> {
                val module = p1 as s00.b_2
                // ModuleBinder(20) ignores its argument and returns a new AppStateHolder.
                val binder: ModuleBinder = ModuleBinder(20)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<AppStateHolder>(), binder))
                val binder1: ModuleBinder = ModuleBinder(23)
                module.a(null, r00.i_2(u4.j_2(24), module.e, generic<StoreLogger>(), binder1))
                val factory: StoreFactoryBinder = StoreFactoryBinder(17)
                module.a(null, r00.d_2(module.e, generic<TargetsStoreParams>(), generic<TargetsStore>(), factory))
                val factory1: StoreFactoryBinder = StoreFactoryBinder(11)
                module.a(null, r00.d_2(module.e, generic<TargetDetailsParams>(), generic<TargetDetailsStore>(), factory1))
                val factory2: StoreFactoryBinder = StoreFactoryBinder(7)
                module.a(null, r00.d_2(module.e, generic<TargetSettingsParams>(), generic<TargetSettingsStore>(), factory2))
                val factory3: StoreFactoryBinder = StoreFactoryBinder(15)
                module.a(null, r00.d_2(module.e, generic<HistoryParams>(), generic<HistoryStore>(), factory3))
                val factory4: StoreFactoryBinder = StoreFactoryBinder(6)
                module.a(null, r00.d_2(module.e, generic<AuthorizationParams>(), generic<AuthorizationStore>(), factory4))
                val factory5: StoreFactoryBinder = StoreFactoryBinder(9)
                module.a(null, r00.d_2(module.e, generic<FriendsParams>(), generic<FriendsStore>(), factory5))
                // HomeStore, LogViewerStore and ProfileStore are built by this class's indices 24,
                // 21 and 22, none of which takes a parameter type.
                val provider: ModuleBinder = ModuleBinder(24)
                module.a(null, r00.f_2(module.e, generic<HomeStore>(), provider))
                val factory6: StoreFactoryBinder = StoreFactoryBinder(16)
                module.a(null, r00.d_2(module.e, generic<UserScreenParams>(), generic<UserDetailsStore>(), factory6))
                val factory7: StoreFactoryBinder = StoreFactoryBinder(5)
                module.a(null, r00.d_2(module.e, generic<UserScreenParams>(), generic<UserGroupsStore>(), factory7))
                val factory8: StoreFactoryBinder = StoreFactoryBinder(14)
                module.a(null, r00.d_2(module.e, generic<UserScreenParams>(), generic<UserFriendsStore>(), factory8))
                val factory9: StoreFactoryBinder = StoreFactoryBinder(10)
                module.a(null, r00.d_2(module.e, generic<UserScreenParams>(), generic<UserHistoryStore>(), factory9))
                val factory10: StoreFactoryBinder = StoreFactoryBinder(12)
                module.a(null, r00.d_2(module.e, generic<BalanceParams>(), generic<BalanceStore>(), factory10))
                val provider1: ModuleBinder = ModuleBinder(21)
                module.a(null, r00.f_2(module.e, generic<LogViewerStore>(), provider1))
                val factory11: StoreFactoryBinder = StoreFactoryBinder(4)
                module.a(null, r00.d_2(module.e, generic<NotificationSettingsParams>(), generic<NotificationSettingsStore>(), factory11))
                val factory12: StoreFactoryBinder = StoreFactoryBinder(13)
                module.a(null, r00.d_2(module.e, generic<TariffsParams>(), generic<TariffsStore>(), factory12))
                val factory13: StoreFactoryBinder = StoreFactoryBinder(8)
                module.a(null, r00.d_2(module.e, generic<ReplenishmentParams>(), generic<ReplenishmentStore>(), factory13))
                val provider2: ModuleBinder = ModuleBinder(22)
                module.a(null, r00.f_2(module.e, generic<ProfileStore>(), provider2))
                // Returns Unit after all nineteen entries are added.
                return Unit
            }
            // This is the only factory that reads nothing from its argument, so it accepts any
            // value, including null.
            20 -> {
                return AppStateHolder()
            }
            // Builds LogViewerStore with a single LogViewerExecutor that takes no dependencies,
            // and passes StoreReducers(12) as its reducers argument.
            21 -> {
                val scope = p1 as q00.v5_2
                return LogViewerStore(
                    scope.c().a(generic<AppDispatchers>(), null) as AppDispatchers,
                    listOf(LogViewerExecutor()),
                    StoreReducers(12),
                    scope.c().a(generic<SessionRepository>(), null) as SessionRepository,
                    scope.c().a(generic<StoreLogger>(), null) as StoreLogger,
                    scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter)
            }
            // Builds ProfileStore with one ProfileExecutor. ErrorReporter is looked up twice, once
            // for the executor and once for the store, as separate calls.
            22 -> {
                val scope = p1 as q00.v5_2
                // Argument order must match ProfileStore's constructor: dispatchers, executor
                // list, reducers, session repository, error reporter.
                return ProfileStore(
                    scope.c().a(generic<AppDispatchers>(), null) as AppDispatchers,
                    listOf(ProfileExecutor(
                        scope.c().a(generic<ProfileLoader>(), null) as ProfileLoader,
                        scope.c().a(generic<CurrentUserRepository>(), null) as CurrentUserRepository,
                        scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter)),
                    StoreReducers(0),
                    scope.c().a(generic<SessionRepository>(), null) as SessionRepository,
                    scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter)
            }
            // Builds StoreLogger from a formatter, four sinks, an error reporter and two flags.
            // Both flags have the Boolean type and are told apart only by the strings
            // "logging_enabled" and "logging_errors_enabled"; every other lookup passes null
            // there. Swapping the two strings would swap which flag lands in each constructor
            // position.
            23 -> {
                val scope = p1 as q00.v5_2
                return StoreLogger(
                    scope.c().a(generic<LogFormatter>(), null) as LogFormatter,
                    scope.c().a(generic<ConsoleLogSink>(), null) as ConsoleLogSink,
                    scope.c().a(generic<FileLogSink>(), null) as FileLogSink,
                    scope.c().a(generic<RemoteLogSink>(), null) as RemoteLogSink,
                    scope.c().a(generic<CrashLogSink>(), null) as CrashLogSink,
                    scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter,
                    scope.c().a(generic<Boolean>(), "logging_enabled") as Boolean,
                    scope.c().a(generic<Boolean>(), "logging_errors_enabled") as Boolean)
            }
            // Builds HomeStore with three executors in this list order: TargetsExecutor,
            // HistoryExecutor, TargetsRefreshExecutor. TargetsLoader, CacheStorage and
            // ErrorReporter are looked up again for each executor that needs them. Whether those
            // lookups share one instance depends on how the types are bound.
            24 -> {
                val scope = p1 as q00.v5_2
                // The trailing dependencies include AppStateHolder and StoreLogger, both of which
                // are registered by index 19.
                return HomeStore(
                    scope.c().a(generic<AppDispatchers>(), null) as AppDispatchers,
                    listOf<HomeExecutor>(
                        TargetsExecutor(
                            scope.c().a(generic<TargetsLoader>(), null) as TargetsLoader,
                            scope.c().a(generic<CacheStorage>(), null) as CacheStorage,
                            scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter),
                        HistoryExecutor(
                            scope.c().a(generic<HistoryLoader>(), null) as HistoryLoader,
                            scope.c().a(generic<BalanceLoader>(), null) as BalanceLoader,
                            scope.c().a(generic<CacheStorage>(), null) as CacheStorage,
                            scope.c().a(generic<CurrentUserRepository>(), null) as CurrentUserRepository,
                            scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter),
                        TargetsRefreshExecutor(
                            scope.c().a(generic<TargetsLoader>(), null) as TargetsLoader,
                            scope.c().a(generic<CacheStorage>(), null) as CacheStorage,
                            scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter)),
                    StoreReducers(1),
                    scope.c().a(generic<SessionRepository>(), null) as SessionRepository,
                    scope.c().a(generic<PreferencesRepository>(), null) as PreferencesRepository,
                    scope.c().a(generic<AppStateHolder>(), null) as AppStateHolder,
                    scope.c().a(generic<StoreLogger>(), null) as StoreLogger,
                    scope.c().a(generic<ErrorReporter>(), null) as ErrorReporter)
            }
            // Delegates to bindRepositories with the same argument and returns its Unit.
            25 -> {
                return bindRepositories(p1)
            }
            // Indices 26 and 27 and the else branch each resolve one API type by token and pass it
            // straight to the repository constructor.
            26 -> {
                val scope = p1 as q00.v5_2
                return AccountRepository(scope.c().a(generic<AccountApi>(), null) as AccountApi)
            }
            27 -> {
                val scope = p1 as q00.v5_2
                return BalanceRepository(scope.c().a(generic<BalanceApi>(), null) as BalanceApi)
            }
            28 -> {
                val scope = p1 as q00.v5_2
                // The API is resolved but not passed to the repository.
                scope.c().a(generic<StatisticsApi>(), null) as StatisticsApi
                return StatisticsRepository()
            }
            else -> {
                // Reached by index 29, which is registered for TargetsRepository in
                // bindRepositories, and by any other unlisted index.
                val scope = p1 as q00.v5_2
                return TargetsRepository(scope.c().a(generic<TargetsApi>(), null) as TargetsApi)
            }
        }
    }
}
