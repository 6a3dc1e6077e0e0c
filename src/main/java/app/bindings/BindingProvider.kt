/*
 * Acts as a single index-selected function object that serves Kodein both as instance creators and
 * as module bodies. Indices 21 and 27 expect a DI.Builder and register bindings on it. Every other
 * index, including unmatched ones, expects a DirectDIAware, pulls dependencies from its DirectDI
 * and constructs one object: a use case, a preferences holder, a view model or a network
 * component. Several registered bindings point back at other indices of this class, so a module
 * body must run before Kodein can reach those creators. The private helpers at the end adapt scope
 * creation, factory bindings and instance lookup to Kodein's API.
 */
package app.bindings

import app.auth.AuthorizationClient as ApiClient2Impl
import app.auth.ApiClient as ApiClientImpl
import api.ApiRequestSenderImpl
import app.auth.AuthDataLoader2 as AuthDataLoader2Impl
import app.auth.AuthDataLoader as AuthDataLoaderImpl
import app.auth.ApiClient2 as AuthorizationClientImpl
import app.auth.BriefFetcher as BriefFetcherImpl
import app.auth.FetchStateMachine as FetchStateMachineImpl
import app.auth.InitializationFetcher as InitializationFetcherImpl
import app.auth.PingSyncRunner
import app.auth.AuthPipeline as PingSyncRunnerImpl
import app.auth.ReplenishmentFetcher as ReplenishmentFetcherImpl
import app.auth.SettingListClient as SettingListClientImpl
import app.auth.TargetApi as TargetApiImpl
import app.auth.TargetListFetcher as TargetListFetcherImpl
import app.auth.TokenRefresher as TokenRefresherImpl
import app.auth.TokenRegistrar as TokenRegistrarImpl
import app.auth.UserDetailLoader as UserDetailLoaderImpl
import app.auth.UserListFetcher as UserListFetcherImpl
import pelnemex.GetAuthCodeUseCase
import pelnemex.RefreshAuthCodeUseCase
import pelnemex.SaveAuthCodeUseCase
import account.data.BaseUrlManager as ApiUrlProvider
import account.data.AppInitializer as AppInitializerImpl
import account.data.ApplicationStartupController as ApplicationStartupControllerImpl
import account.data.AuthorizationController as AuthorizationControllerImpl
import account.data.AuthorizationDataFetchContinuation as NotificationTokenControllerImpl
import account.data.TaskDispatcher as TaskDispatcherSimple
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.Factory
import app.di2.SingletonDefinition as SingletonBinding
import app.di2.bind
import org.kodein.di.DI.Builder as ModuleBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware as BindingScope
import interceptor.RequestInterceptor as OptionalRequestInterceptor
import app.di.DiBindingFactory
import io.ktor.client.HttpClient as ApiRequestContext
import galnolia.ApiRequestHandler
import galnolia.InstallationInfoSender as AuthenticationRequestInterceptor
import galnolia.InitializationWaiter as CheckInitializationCompleteRequestInterceptor
import galnolia.ServerAvailabilityGuard as ServerAvailabilityGuardProvider
import kotlinx.serialization.json.Json as JsonCodec
import app.typetokens3.ProviderFactory
import networkdi.ScopedProvider
import autostart.NotificationSettingsReader
import autostart.NotificationSettingsWriter
import autostart.ObserveNotificationSettingUseCase
import org.kodein.type.generic
import app.pagination.PageUseCase
import app.prefs.ApiPreferences
import app.prefs.AuthPreferences
import app.prefs.BalancePreferences
import app.prefs.NotificationPreferences
import app.prefs.VkPreferences
import app.prefs2.PreferencesStore
import org.kodein.di.bindings.NoScope
import org.kodein.di.bindings.Scope
import org.kodein.type.TypeToken
import app.history4.AuthorizationCodeRepository
import app.history4.AuthorizationDataRepository
import app.history4.HistoryRepository as TargetLocalRepository
import app.history4.TargetRepository
import app.history4.TargetSettingsRepository
import app.history4.VkUserRepository
import app.settings.ApiSettings
import app.settings.AuthSettings
import app.settings.BalanceSettings
import app.settings.NotificationSettings
import app.settings.VkSettings
import app.actionhistory2.DatabaseJsonHolder
import app.actionhistory2.SolroToRepository
import app.actionhistory2.HistoryStoreModule
import app.actionhistory2.VkApplicationsRepository
import legacy.TargetsBriefViewModel
import legacy.TargetsLoadViewModel
import app.base.LoadTargetAction
import app.base.LoadTargetsAction
import app.base.SetTargetSelectedAction
import app.base.SubscribeUseCase
import app.targetsetting.TargetSettingUseCase
import app.targetsetting.UpdateTargetSettingUseCase
import auth.usecase.SecondaryRepositoryUseCase
import auth.usecase.UserAuthRepositoryUseCase
import auth.usecase.UserAuthUseCase
import app.lorroto.GetLorroToUseCase
import app.lorroto.SaveLorroToUseCase
import app.settings.flow.RepositorySource

// Binding creators and module definitions, selected by index.
class BindingProvider(@JvmField val index: Int) : (Any?) -> Any? {
  /**
   * The meaning of value depends on index: each branch casts it to the receiver type it needs, so
   * a creator index given a builder, or the reverse, fails with a ClassCastException rather than
   * returning null.
   */
  override fun invoke(value: Any?): Any? {
    // Each branch yields the object it built, or Unit for the two module branches, so callers that
    // register bindings can ignore the result.
    return when (index) {
      0 -> {
        // Every creator branch reads its dependencies through this scope's DirectDI, so the
        // dependency must already be bound in the container that owns the scope.
        val scope = value as BindingScope
        // NotificationSettings is bound in index 21 to a NotificationPreferences built by index
        // 25. Asking for this use case therefore chains PreferencesStore into
        // NotificationPreferences into ObserveNotificationSettingUseCase.
        ObserveNotificationSettingUseCase(scope.container().instance(generic<NotificationSettings>(), tag = null))
      }

      1 -> {
        val scope = value as BindingScope
        NotificationSettingsReader(scope.container().instance(generic<NotificationSettings>(), tag = null))
      }

      2 -> {
        val scope = value as BindingScope
        // This reads TargetRepository, a different binding from the TargetLocalRepository alias
        // used by the target actions below.
        PageUseCase(scope.container().instance(generic<TargetRepository>(), tag = null))
      }

      3 -> {
        val scope = value as BindingScope
        NotificationSettingsWriter(scope.container().instance(generic<NotificationSettings>(), tag = null))
      }

      4 -> {
        val scope = value as BindingScope
        GetLorroToUseCase(scope.container().instance(generic<VkSettings>(), tag = null))
      }

      5 -> {
        val scope = value as BindingScope
        SaveLorroToUseCase(scope.container().instance(generic<VkSettings>(), tag = null))
      }

      6 -> {
        val scope = value as BindingScope
        SecondaryRepositoryUseCase(scope.container().instance(generic<AuthorizationDataRepository>(), tag = null))
      }

      7 -> {
        val scope = value as BindingScope
        // This branch and index 8 both take the same untagged DatabaseJsonHolder, so they share
        // whatever instance the container hands out for it.
        UserAuthRepositoryUseCase(scope.container().instance(generic<DatabaseJsonHolder>(), tag = null))
      }

      8 -> {
        val scope = value as BindingScope
        UserAuthUseCase(scope.container().instance(generic<DatabaseJsonHolder>(), tag = null))
      }

      9 -> {
        val scope = value as BindingScope
        RefreshAuthCodeUseCase(scope.container().instance(generic<AuthorizationCodeRepository>(), tag = null))
      }

      10 -> {
        val scope = value as BindingScope
        // TargetLocalRepository is the local alias of HistoryRepository. Indices 10, 15 and 16 all
        // resolve that one binding.
        LoadTargetAction(scope.container().instance(generic<TargetLocalRepository>(), tag = null))
      }

      11 -> {
        val scope = value as BindingScope
        GetAuthCodeUseCase(scope.container().instance(generic<SolroToRepository>(), tag = null))
      }

      12 -> {
        val scope = value as BindingScope
        SaveAuthCodeUseCase(scope.container().instance(generic<SolroToRepository>(), tag = null))
      }

      13 -> {
        val scope = value as BindingScope
        // Indices 13 and 18 both depend on VkApplicationsRepository. Changing that binding affects
        // both view models.
        TargetsLoadViewModel(scope.container().instance(generic<VkApplicationsRepository>(), tag = null))
      }

      14 -> {
        val scope = value as BindingScope
        RepositorySource(scope.container().instance(generic<VkUserRepository>(), tag = null))
      }

      15 -> {
        val scope = value as BindingScope
        SubscribeUseCase(scope.container().instance(generic<TargetLocalRepository>(), tag = null))
      }

      16 -> {
        val scope = value as BindingScope
        SetTargetSelectedAction(scope.container().instance(generic<TargetLocalRepository>(), tag = null))
      }

      17 -> {
        val scope = value as BindingScope
        LoadTargetsAction(scope.container().instance(generic<HistoryStoreModule>(), tag = null))
      }

      18 -> {
        val scope = value as BindingScope
        TargetsBriefViewModel(scope.container().instance(generic<VkApplicationsRepository>(), tag = null))
      }

      19 -> {
        val scope = value as BindingScope
        TargetSettingUseCase(scope.container().instance(generic<TargetSettingsRepository>(), tag = null))
      }

      20 -> {
        val scope = value as BindingScope
        UpdateTargetSettingUseCase(scope.container().instance(generic<TargetSettingsRepository>(), tag = null))
      }

      21 -> {
        // Module branch: it registers five settings interfaces, each backed by a preferences class
        // that this class builds at indices 22 to 26.
        val module = value as ModuleBuilder
        // The builder's context type is passed into every binding so each one is registered for
        // the same context as the module.
        val contextType = module.contextType
        // SingletonRefMaker returns Kodein's NoScope, so the binding is not tied to any scoped
        // lifetime. For example, a request for AuthSettings runs BindingProvider(22) with the
        // caller's scope.
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthSettings>(), BindingProvider(22)))
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiSettings>(), BindingProvider(23)))
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<VkSettings>(), BindingProvider(24)))
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<NotificationSettings>(), BindingProvider(25)))
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<BalanceSettings>(), BindingProvider(26)))
        // Module bodies return Unit; the registrations on the builder are their only effect.
        Unit
      }

      22 -> {
        val scope = value as BindingScope
        // Each of indices 22 to 26 wraps the same untagged PreferencesStore, so all five settings
        // types read and write through one store binding.
        AuthPreferences(scope.container().instance(generic<PreferencesStore>(), tag = null))
      }

      23 -> {
        val scope = value as BindingScope
        ApiPreferences(scope.container().instance(generic<PreferencesStore>(), tag = null))
      }

      24 -> {
        val scope = value as BindingScope
        VkPreferences(scope.container().instance(generic<PreferencesStore>(), tag = null))
      }

      25 -> {
        val scope = value as BindingScope
        NotificationPreferences(scope.container().instance(generic<PreferencesStore>(), tag = null))
      }

      26 -> {
        val scope = value as BindingScope
        BalancePreferences(scope.container().instance(generic<PreferencesStore>(), tag = null))
      }

      27 -> {
        // Module branch for the network and authorization layer. Creators come from
        // ProviderFactory, from DiBindingFactory and from indices 28 and 29 of this class.
        val module = value as ModuleBuilder
        val contextType = module.contextType

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<OptionalRequestInterceptor>(), ProviderFactory(8)))

        // ServerAvailabilityGuardProvider is created by index 29, which falls into the else branch
        // below and needs the BaseUrlManager registered two lines later.
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ServerAvailabilityGuardProvider>(), BindingProvider(29)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiUrlProvider>(), ProviderFactory(11)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthorizationControllerImpl>(), ProviderFactory(13)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AppInitializerImpl>(), ProviderFactory(14)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<NotificationTokenControllerImpl>(), ProviderFactory(15)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApplicationStartupControllerImpl>(), ProviderFactory(16)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<TaskDispatcherSimple>(), ProviderFactory(17)))

        // Two bindings share the InstallationInfoSender type, and only the tag tells them apart.
        // Index 28 asks for this tagged one.
        module.bind(
          "authentication_request_interceptor_authorized",
          SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthenticationRequestInterceptor>(), ProviderFactory(18)),
        )

        // Lookups of this type must always pass a tag. An untagged request matches neither of
        // these two bindings.
        module.bind(
          "authentication_request_interceptor",
          SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthenticationRequestInterceptor>(), ProviderFactory(20)),
        )

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<CheckInitializationCompleteRequestInterceptor>(), ProviderFactory(19)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiRequestHandler>(), ProviderFactory(21)))

        // This is a factory, not a fixed instance: each lookup supplies a String argument and runs
        // the DiBindingFactory creator with it. The separate PingSyncRunnerImpl binding below
        // covers the concrete AuthPipeline type without an argument.
        module.bind(null, FactoryBinding(contextType, generic<String>(), generic<PingSyncRunner>(), DiBindingFactory(25)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<PingSyncRunnerImpl>(), ProviderFactory(22)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<TokenRefresherImpl>(), ProviderFactory(23)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<InitializationFetcherImpl>(), ProviderFactory(24)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<TokenRegistrarImpl>(), ProviderFactory(25)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthorizationClientImpl>(), ProviderFactory(26)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<TargetApiImpl>(), ProviderFactory(27)))

        // ApiRequestSenderImpl is assembled by index 28 from bindings registered in this same
        // module, so all of them must stay registered here.
        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiRequestSenderImpl>(), BindingProvider(28)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<TargetListFetcherImpl>(), ProviderFactory(0)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<BriefFetcherImpl>(), ProviderFactory(1)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<SettingListClientImpl>(), ProviderFactory(2)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<UserListFetcherImpl>(), ProviderFactory(3)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<UserDetailLoaderImpl>(), ProviderFactory(4)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiClientImpl>(), ProviderFactory(5)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ApiClient2Impl>(), ProviderFactory(6)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<ReplenishmentFetcherImpl>(), ProviderFactory(7)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthDataLoaderImpl>(), ProviderFactory(9)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<FetchStateMachineImpl>(), ProviderFactory(10)))

        module.bind(null, SingletonBinding(SingletonRefMaker(24), contextType, generic<AuthDataLoader2Impl>(), ProviderFactory(12)))
        // Like index 21, this branch's result is Unit.
        Unit
      }

      28 -> {
        val scope = value as BindingScope
        // The HTTP client is looked up under the tag "http_client", so an untagged HttpClient
        // binding would not satisfy it.
        val httpClient = scope.container().instance(generic<ApiRequestContext>(), tag = "http_client")
        val json = scope.container().instance(generic<JsonCodec>(), tag = null)
        // Every lookup here goes through the same instance helper, which resolves through
        // DirectDI.Instance.
        val optionalRequestInterceptor: OptionalRequestInterceptor? =
          scope.container().instance(generic<OptionalRequestInterceptor>(), tag = null)
        // The order of this list sets the order of the request interceptors: the optional
        // interceptor first, then the server availability guard, the initialization check and the
        // authorized authentication interceptor.
        val serverAvailabilityGuard = scope.container().instance(generic<ServerAvailabilityGuardProvider>(), tag = null)
        val initializationInterceptor =
          scope.container().instance(generic<CheckInitializationCompleteRequestInterceptor>(), tag = null)
        // The "authentication_request_interceptor_authorized" tag picks the ProviderFactory(18)
        // binding from index 27.
        val authenticationInterceptor = scope.container().instance(
          generic<AuthenticationRequestInterceptor>(),
          tag = "authentication_request_interceptor_authorized",
        )
        // ApiRequestHandler is the only entry in the second list, passed after the request
        // interceptors.
        val responseBodyInterceptor = scope.container().instance(generic<ApiRequestHandler>(), tag = null)
        // The same scope is handed to a ScopedProvider with index 0, and the sender receives that
        // provider as its last argument.
        val defaultRequestSender = ScopedProvider(scope, 0)

        // The optional interceptor is only added when one is bound.
        ApiRequestSenderImpl(
          httpClient,
          json,
          listOfNotNull(optionalRequestInterceptor, serverAvailabilityGuard, initializationInterceptor, authenticationInterceptor),
          listOf(responseBodyInterceptor),
          defaultRequestSender,
        )
      }

      // Index 29 and any other value.
      else -> {
        // Index 29 is reached here, as is any index not matched above. Every such index expects a
        // DirectDIAware and builds a ServerAvailabilityGuardProvider.
        val scope = value as BindingScope
        // The guard's only dependency is the untagged BaseUrlManager, which index 27 binds through
        // ProviderFactory(11).
        ServerAvailabilityGuardProvider(scope.container().instance(generic<ApiUrlProvider>(), tag = null))
      }
    }
  }
}

/** The R8-merged class the bindings took their scope from: the builder's scope, Kodein's NoScope. */
@Suppress("UNUSED_PARAMETER")
private fun SingletonRefMaker(index: Int): Scope<Any> = NoScope()

/** Kodein's Factory as the module binds it (no scope, a two-argument creator). */
@Suppress("UNCHECKED_CAST")
private fun FactoryBinding(contextType: TypeToken<Any>, argType: TypeToken<*>, createdType: TypeToken<*>, creator: (Any?, Any?) -> Any?) =
  Factory(contextType, argType as TypeToken<Any>, createdType as TypeToken<Any>, creator as BindingDI<Any>.(Any) -> Any)

/** The minified member names of Kodein's DirectDIAware.directDI and DirectDI.Instance. */
private fun BindingScope.container(): DirectDI = directDI

/**
 * All creator branches above resolve through this helper with an explicit TypeToken and tag. A
 * null tag selects the untagged binding of that type.
 */
private fun <T : Any> DirectDI.instance(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)
