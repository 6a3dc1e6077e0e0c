package app.history3

import app.friends.store.FriendStore
import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Expired
import app.history.state2.Loading
import app.history.state2.NotificationSettingsAlertState
import app.history.state2.Reload
import app.history.state2.ReloadOrSetRequireReload
import app.actionhistory2.ActionHistoryRepository
import app.history4.ActionHistoryApi
import app.history4.ActionHistoryListApi
import app.actionhistory2.SolroToCacheImpl
import app.history4.SolroToApiImpl
import app.history4.SolroToFetcher
import app.solroto.SolroToCacheSource
import app.solroto.repository.SolroToRepository
import app.history5.HistoryCacheLoader
import app.history5.HistoryHandler
import app.history5.HistoryStateHandler
import app.historycache.request.CacheHistorySource
import app.historycache.request.CachedHistorySource
import app.historycache.request.PageHistorySource
import app.historycache.request.ApiHistoryPageSource
import app.historycache.request.ApiHistorySource
import app.historycache.HistoryCacheSource
import app.historycache.ChatListLoader
import app.historycache.FriendListLoader
import app.historycache.MessageLoader
import app.historycache.SettingsLoader
import app.historycache.UserProfileLoader
import adapters.bridge.GroupHistorySource
import adapters.bridge.BodyAdapter
import adapters.bridge.ConfigAdapter
import adapters.bridge.HeaderAdapter
import adapters.bridge.RequestAdapter
import adapters.bridge.ResponseAdapter
import app.actionhistory2.GroupHistoryCacheStore
import app.history4.GroupHistoryListApi
import app.history4.GroupHistoryRepository
import account.data.TaskDispatcher
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import notifications.settings.NotificationSettingsController
import notifications2.LoadHistoryCoroutine
import notifications2.ObserveInitialSyncCoroutine
import notifications2.ObserveLoadCoroutine
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance
import notifications2.HistoryStore as GroupHistoryStore

/**
 * The three history stores in the data layer's container, built per HistoryV2StoreParameters (page
 * size, main screen, several targets) as the Koin definitions ask for them (app/di10/ProviderFunction.kt
 * kind 7, app/di8/AppModules.kt, di/modules/AppDiModules.kt). Each starts in Loading and reduces with
 * HistoryReducer in its own mode: 0 actions, 2 friends, 3 groups. The middlewares are the history
 * loaders of app/history5 (HistoryCacheLoader for the cache, HistoryHandler for delete, load and
 * update, HistoryStateHandler for load more) over the history's sources: the action store's are the loaders
 * of app/historycache, the group store's the adapters of adapters/bridge; friend history has none of its own.
 * Imported by the container (app/di6/AppKodein.kt).
 */
internal val historyDiModule = DI.Module("HISTORY MODULE") {
    bindFactory<HistoryV2StoreParameters, HistoryStore> { parameters ->
        val cache = instance<ActionHistoryRepository>()
        val api = ActionHistoryApi(instance())
        val server = ActionHistoryListApi(instance())
        val pages = ChatListLoader(api)
        val middlewares = listOf(
            HistoryCacheLoader(FriendListLoader(cache), instance()),
            HistoryHandler(pages, MessageLoader(cache), instance(), instance()),
            HistoryHandler(SettingsLoader(server), MessageLoader(cache), instance(), instance()),
            HistoryHandler(UserProfileLoader(server), instance<HistoryCacheSource>(), instance(), instance()),
            HistoryStateHandler(pages, instance(), instance())
        )
        // The store follows the answers' tasks: its history's update (and update-all) and reload-all tasks reload it;
        // and, as TargetListStore, the notification settings alert: the current one to start with, then each change.
        val tasks = instance<TaskDispatcher>()
        val settings = instance<NotificationSettingsController>()
        HistoryStore(instance(), middlewares, HistoryReducer(0), Loading(settings.isAutostartRequired), instance(), instance(), parameters).also { store ->
            store.scope.defaultScope.launch(block = CollectTasksSuspend(store, tasks))
            store.scope.defaultScope.launch(block = CollectEffectsSuspend(store, tasks))
            store.scope.defaultScope.launch(block = CollectLoadSuspend(settings, store))
        }
    }
    // Friend: pages from SolroToFetcher, update and delete through SolroToApiImpl, cached in SolroToCacheImpl
    // (table SolroTo); delete clears the table through SolroToCacheSource. The first commit holds no task or
    // settings follower that takes this store (the class is missing there): it follows the dispatcher's
    // friend-history flows, which nothing else reads, and the notification settings alert (the current one to
    // start with, then each change), as the other two follow theirs.
    bindFactory<HistoryV2StoreParameters, FriendStore> { parameters ->
        val cache = SolroToCacheImpl(instance(), instance())
        val api = SolroToApiImpl(instance())
        val pages = PageHistorySource(SolroToFetcher(instance()))
        val middlewares = listOf(
            HistoryCacheLoader(CacheHistorySource(cache), instance()),
            HistoryHandler(pages, CachedHistorySource(cache), instance(), instance()),
            HistoryHandler(ApiHistoryPageSource(api), CachedHistorySource(cache), instance(), instance()),
            HistoryHandler(ApiHistorySource(api), SolroToCacheSource(SolroToRepository(instance())), instance(), instance()),
            HistoryStateHandler(pages, instance(), instance())
        )
        val tasks = instance<TaskDispatcher>()
        val settings = instance<NotificationSettingsController>()
        FriendStore(instance(), middlewares, HistoryReducer(2), Loading(settings.isAutostartRequired), instance(), instance(), parameters).also { store ->
            // An update of a shown target's history (or of all, or with no id) reloads the list; reload-all marks it.
            store.scope.defaultScope.launch {
                merge(tasks.solroToFlow, tasks.allSolroToFlow.map { null }).collect { id ->
                    val targetIds = (store.apiParameters as SolroToListGetApiParametersModel?)?.targetIdList
                    if (store.state.value !is Expired && (id == null || targetIds.isNullOrEmpty() || id in targetIds))
                        store.sendEvent(Reload(false))
                }
            }
            store.scope.defaultScope.launch { tasks.reloadAllSolroToReadOnly.collect { store.sendEvent(ReloadOrSetRequireReload(true)) } }
            store.scope.defaultScope.launch { settings.settingsEventFlow.collect { store.processIntent(NotificationSettingsAlertState(it)) } }
        }
    }
    // Group: the same loaders over GroupHistoryRepository (pages), GroupHistoryListApi (update, delete) and the GroupHistory table; delete clears it through GroupHistorySource.
    bindFactory<HistoryV2StoreParameters, GroupHistoryStore> { parameters ->
        val cache = GroupHistoryCacheStore(instance(), instance())
        val api = GroupHistoryRepository(instance())
        val server = GroupHistoryListApi(instance())
        val pages = ConfigAdapter(api)
        val middlewares = listOf(
            HistoryCacheLoader(RequestAdapter(cache), instance()),
            HistoryHandler(pages, BodyAdapter(cache), instance(), instance()),
            HistoryHandler(HeaderAdapter(server), BodyAdapter(cache), instance(), instance()),
            HistoryHandler(ResponseAdapter(server), instance<GroupHistorySource>(), instance(), instance()),
            HistoryStateHandler(pages, instance(), instance())
        )
        val tasks = instance<TaskDispatcher>()
        val settings = instance<NotificationSettingsController>()
        GroupHistoryStore(instance(), middlewares, HistoryReducer(3), Loading(settings.isAutostartRequired), instance(), instance(), parameters).also { store ->
            store.scope.defaultScope.launch { store.LoadHistoryCoroutine(tasks) }
            store.scope.defaultScope.launch { store.ObserveInitialSyncCoroutine(tasks) }
            store.scope.defaultScope.launch { store.ObserveLoadCoroutine(settings) }
        }
    }
}
