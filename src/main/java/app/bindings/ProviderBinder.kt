/*
 * Maps an integer id to one construction recipe, so that a single function type, (BindingContext)
 * -> Any, can serve many bindings. On each call, invoke takes the container from the given
 * BindingContext and rebuilds a generic type token from a TypeReference subclass. It then resolves
 * the matching dependency through that container and passes the result to a newly built object.
 * The id is fixed at construction and is the only state. The binding context comes in per call.
 * Ids 0 to 28 have their own branches, and every other id falls to a default.
 */
package app.bindings

import app.actionhistory2.BridgeCacheRepository
import app.actionhistory2.SolroToLocalRepository
import app.actionhistory2.HistoryCacheRepository
import app.actionhistory2.ModelListRepository
import app.balancehistory.ClearLastViewedIdUseCase
import app.base.ModelListUseCase
import app.base.SaveParametersAction
import app.base.TargetIdsUseCase
import app.binding3.BindingContext
import app.solroto.SolroToApiSource
import app.solroto.SolroToCacheSource
import app.solroto.SolroToDeleteSource
import app.solroto.SolroToEmptySource
import app.solroto.SolroToFetchSource
import app.solroto.SolroToStore
import app.solroto.SolroToUpdatesSource
import app.history.paging.HistoryPageUseCase
import app.history4.ActionHistoryApi
import app.history4.ActionHistoryRepository
import app.history4.BridgeConfigRepository
import app.history4.BridgeRepository
import app.history4.SolroToFetchRepository
import app.history4.SolroToRepository
import app.history4.HistoryPageRepository
import app.history4.LegacyRepository
import app.history4.ParametersRepository
import app.history4.UsersRepository
import app.historycache.ChatListLoader
import app.historycache.FriendListLoader
import app.historycache.HistoryCacheSource
import app.historycache.MessageLoader
import app.historycache.NotificationLoader
import app.historycache.SettingsLoader
import app.historycache.UserProfileLoader
import app.settings.BalanceSettings
import app.settings.NotificationSettings
import app.evrabex.repository.UsersLocalSource
import app.evrabex.repository.UsersRemoteSource
import adapters.bridge.BodyAdapter
import adapters.bridge.ConfigAdapter
import adapters.bridge.EmptyAdapter
import adapters.bridge.GroupHistorySource
import adapters.bridge.HeaderAdapter
import adapters.bridge.RequestAdapter
import adapters.bridge.ResponseAdapter
import legacy.LegacyAdapterImpl
import autostart.NotificationSettingsUseCase
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Provider creators for the DI bindings, selected by id.
class ProviderBinder(@JvmField val id: Int) : (BindingContext) -> Any {
    /**
     * Returns Any, so callers must cast to the type bound for this id. Every branch resolves its
     * dependency first and constructs second, and each call builds a fresh object. The suppression
     * is needed because casting a TypeToken of unknown argument to JVMTypeToken<T> cannot check T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(bindingContext: BindingContext): Any {
        // The when is closed only by its else branch. A mistyped id therefore never throws here;
        // it builds a NotificationSettingsUseCase instead.
        when (id) {
            0 -> {
                // The container is fetched on every invoke, not cached, so each call resolves
                // through whatever the passed context returns.
                val scope = bindingContext.container()
                // superType yields the type argument captured by the token subclass. The cast
                // fixes its static type, and at runtime only the JVMTypeToken class part is
                // verified.
                val type = typeToken(BalanceSettingsToken(0).superType) as JVMTypeToken<BalanceSettings>
                // The delegate pairs the full generic token with the raw class. Example:
                // ProviderBinder(0) resolves BalanceSettings and returns a new
                // ClearLastViewedIdUseCase holding it.
                return ClearLastViewedIdUseCase(scope.instance(GenericJVMTypeTokenDelegate(type, BalanceSettings::class.java), null))
            }
            1 -> {
                // The token and the raw class both name app.history4.ActionHistoryApi, so the
                // generic and raw parts of this lookup agree.
                val scope = bindingContext.container()
                val type = typeToken(ActionHistoryApiToken(0).superType) as JVMTypeToken<ActionHistoryApi>
                return ChatListLoader(scope.instance(GenericJVMTypeTokenDelegate(type, ActionHistoryApi::class.java), null))
            }
            // The lookup below still runs before NotificationLoader is created. Any side effect or
            // exception from resolving happens even though the value is dropped.
            2 -> {
                val scope = bindingContext.container()
                val type = typeToken(NotificationLoaderRepositoryToken(0).superType) as JVMTypeToken<ActionHistoryRepository>
                // The repository is resolved, but the loader is built without it
                scope.instance(GenericJVMTypeTokenDelegate(type, ActionHistoryRepository::class.java), null)
                return NotificationLoader()
            }
            3 -> {
                // Ids 3 and 5 both ask for ActionHistoryRepository, but through separate token
                // classes. Retargeting one token leaves the other branch unchanged.
                val scope = bindingContext.container()
                val type = typeToken(SettingsLoaderRepositoryToken(0).superType) as JVMTypeToken<ActionHistoryRepository>
                return SettingsLoader(scope.instance(GenericJVMTypeTokenDelegate(type, ActionHistoryRepository::class.java), null))
            }
            4 -> {
                val scope = bindingContext.container()
                val type = typeToken(HistoryPageRepositoryToken(0).superType) as JVMTypeToken<HistoryPageRepository>
                return HistoryPageUseCase(scope.instance(GenericJVMTypeTokenDelegate(type, HistoryPageRepository::class.java), null))
            }
            5 -> {
                val scope = bindingContext.container()
                val type = typeToken(UserProfileLoaderRepositoryToken(0).superType) as JVMTypeToken<ActionHistoryRepository>
                return UserProfileLoader(scope.instance(GenericJVMTypeTokenDelegate(type, ActionHistoryRepository::class.java), null))
            }
            6 -> {
                // Ids 6, 7 and 8 all resolve HistoryCacheRepository, each with its own token. Each
                // wraps the result in a different loader or source built on every call.
                val scope = bindingContext.container()
                val type = typeToken(FriendListLoaderRepositoryToken(0).superType) as JVMTypeToken<HistoryCacheRepository>
                return FriendListLoader(scope.instance(GenericJVMTypeTokenDelegate(type, HistoryCacheRepository::class.java), null))
            }
            7 -> {
                val scope = bindingContext.container()
                val type = typeToken(MessageLoaderRepositoryToken(0).superType) as JVMTypeToken<HistoryCacheRepository>
                return MessageLoader(scope.instance(GenericJVMTypeTokenDelegate(type, HistoryCacheRepository::class.java), null))
            }
            8 -> {
                val scope = bindingContext.container()
                val type = typeToken(HistoryCacheSourceRepositoryToken(0).superType) as JVMTypeToken<HistoryCacheRepository>
                return HistoryCacheSource(scope.instance(GenericJVMTypeTokenDelegate(type, HistoryCacheRepository::class.java), null))
            }
            9 -> {
                // Id 9's SolroToFetchRepository is imported from app.history4, while ids 14, 15
                // and 17 resolve SolroToLocalRepository from app.actionhistory2.
                val scope = bindingContext.container()
                val type = typeToken(SolroToFetchRepositoryToken(0).superType) as JVMTypeToken<SolroToFetchRepository>
                return SolroToFetchSource(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToFetchRepository::class.java), null))
            }
            10 -> {
                // The BalanceTypeToken result is cast to a ModelListRepository token. Its type
                // argument goes unchecked at runtime, like every cast here.
                val scope = bindingContext.container()
                val type = typeToken(BalanceTypeToken(0).superType) as JVMTypeToken<ModelListRepository>
                return ModelListUseCase(scope.instance(GenericJVMTypeTokenDelegate(type, ModelListRepository::class.java), null))
            }
            11 -> {
                // Ids 11, 12 and 13 all resolve SolroToRepository, but only 12 and 13 pass the
                // result to their constructor.
                val scope = bindingContext.container()
                val type = typeToken(SolroToEmptyRepositoryToken(0).superType) as JVMTypeToken<SolroToRepository>
                // The repository is resolved, but the source is built without it
                scope.instance(GenericJVMTypeTokenDelegate(type, SolroToRepository::class.java), null)
                // Removing the lookup above would change behaviour: without a
                // SolroToRepository binding, this branch throws.
                return SolroToEmptySource()
            }
            12 -> {
                val scope = bindingContext.container()
                val type = typeToken(SolroToDeleteRepositoryToken(0).superType) as JVMTypeToken<SolroToRepository>
                return SolroToDeleteSource(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToRepository::class.java), null))
            }
            13 -> {
                val scope = bindingContext.container()
                val type = typeToken(SolroToApiRepositoryToken(0).superType) as JVMTypeToken<SolroToRepository>
                return SolroToApiSource(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToRepository::class.java), null))
            }
            14 -> {
                val scope = bindingContext.container()
                // Ids 14, 15 and 17 share SolroToLocalRepository as their dependency type, each
                // through a distinct token class.
                val type = typeToken(SolroToStoreRepositoryToken(0).superType) as JVMTypeToken<SolroToLocalRepository>
                return SolroToStore(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToLocalRepository::class.java), null))
            }
            15 -> {
                val scope = bindingContext.container()
                val type = typeToken(SolroToUpdatesRepositoryToken(0).superType) as JVMTypeToken<SolroToLocalRepository>
                return SolroToUpdatesSource(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToLocalRepository::class.java), null))
            }
            16 -> {
                val scope = bindingContext.container()
                // Ids 16 and 28 both resolve ParametersRepository, via TargetIdsParametersToken
                // and SaveParametersToken respectively.
                val type = typeToken(TargetIdsParametersToken(0).superType) as JVMTypeToken<ParametersRepository>
                return TargetIdsUseCase(scope.instance(GenericJVMTypeTokenDelegate(type, ParametersRepository::class.java), null))
            }
            17 -> {
                val scope = bindingContext.container()
                val type = typeToken(SolroToCacheRepositoryToken(0).superType) as JVMTypeToken<SolroToLocalRepository>
                return SolroToCacheSource(scope.instance(GenericJVMTypeTokenDelegate(type, SolroToLocalRepository::class.java), null))
            }
            18 -> {
                val scope = bindingContext.container()
                // Id 18 is the only branch that resolves BridgeConfigRepository.
                val type = typeToken(ConfigAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeConfigRepository>
                return ConfigAdapter(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeConfigRepository::class.java), null))
            }
            19 -> {
                val scope = bindingContext.container()
                // Ids 19, 20 and 22 resolve BridgeRepository through separate tokens, and only 20
                // and 22 keep the resolved value.
                val type = typeToken(EmptyAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeRepository>
                // The repository is resolved, but the adapter is built without it
                scope.instance(GenericJVMTypeTokenDelegate(type, BridgeRepository::class.java), null)
                return EmptyAdapter()
            }
            20 -> {
                val scope = bindingContext.container()
                val type = typeToken(HeaderAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeRepository>
                return HeaderAdapter(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeRepository::class.java), null))
            }
            21 -> {
                val scope = bindingContext.container()
                // LegacyRepositoryToken captures app.history4.LegacyRepository, which matches the
                // raw class given to the delegate. The lookup runs before LegacyAdapterImpl is
                // built.
                val type = typeToken(LegacyRepositoryToken(0).superType) as JVMTypeToken<LegacyRepository>
                // The repository is resolved, but the adapter is built without it
                scope.instance(GenericJVMTypeTokenDelegate(type, LegacyRepository::class.java), null)
                return LegacyAdapterImpl()
            }
            22 -> {
                val scope = bindingContext.container()
                val type = typeToken(ResponseAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeRepository>
                return ResponseAdapter(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeRepository::class.java), null))
            }
            23 -> {
                val scope = bindingContext.container()
                // Ids 23, 24 and 25 all resolve BridgeCacheRepository, each via a separate token
                // class, and each stores the result.
                val type = typeToken(RequestAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeCacheRepository>
                return RequestAdapter(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeCacheRepository::class.java), null))
            }
            24 -> {
                val scope = bindingContext.container()
                val type = typeToken(BodyAdapterRepositoryToken(0).superType) as JVMTypeToken<BridgeCacheRepository>
                return BodyAdapter(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeCacheRepository::class.java), null))
            }
            25 -> {
                val scope = bindingContext.container()
                val type = typeToken(GroupHistorySourceRepositoryToken(0).superType) as JVMTypeToken<BridgeCacheRepository>
                return GroupHistorySource(scope.instance(GenericJVMTypeTokenDelegate(type, BridgeCacheRepository::class.java), null))
            }
            26 -> {
                val scope = bindingContext.container()
                // Ids 26 and 27 both resolve UsersRepository, one feeding the remote source and
                // one the local source.
                val type = typeToken(UsersRemoteRepositoryToken(0).superType) as JVMTypeToken<UsersRepository>
                return UsersRemoteSource(scope.instance(GenericJVMTypeTokenDelegate(type, UsersRepository::class.java), null))
            }
            27 -> {
                val scope = bindingContext.container()
                val type = typeToken(ProductTypeToken(0).superType) as JVMTypeToken<UsersRepository>
                return UsersLocalSource(scope.instance(GenericJVMTypeTokenDelegate(type, UsersRepository::class.java), null))
            }
            28 -> {
                val scope = bindingContext.container()
                // Id 28 is the highest explicit id, so any id above it reaches the default branch.
                val type = typeToken(SaveParametersToken(0).superType) as JVMTypeToken<ParametersRepository>
                return SaveParametersAction(scope.instance(GenericJVMTypeTokenDelegate(type, ParametersRepository::class.java), null))
            }
            else -> {
                // Every id outside 0 to 28, negative ones included, lands here. Example:
                // ProviderBinder(29) and ProviderBinder(-1) both return a
                // NotificationSettingsUseCase.
                val scope = bindingContext.container()
                val type = typeToken(AutostartSettingsToken(0).superType) as JVMTypeToken<NotificationSettings>
                return NotificationSettingsUseCase(scope.instance(GenericJVMTypeTokenDelegate(type, NotificationSettings::class.java), null))
            }
        }
    }
}
