package app.di6

import account.data.AppInitializer
import account.data.ApplicationStartupController
import account.data.AuthorizationController
import account.data.AuthorizationDataFetchContinuation
import account.data.BaseUrlManager
import account.data.TaskDispatcher
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Base64
import notifications.settings.NotificationSettingsController
import app.auth.AuthDataLoader2
import app.auth.AuthPipeline
import app.auth.BriefFetcher
import app.auth.TargetApi
import app.auth.TargetListFetcher
import app.auth.ApiClient2
import app.auth.AuthorizationClient
import app.auth.FetchStateMachine
import app.auth.UserDetailLoader
import app.auth.InitializationFetcher
import app.auth.PingSyncRunner
import app.auth.ReplenishmentFetcher
import app.auth.SettingListClient
import app.auth.UserListFetcher
import app.auth.ApiClient
import app.auth.TokenRefresher
import app.auth.TokenRegistrar
import app.di.DiBindingFactory
import app.di2.AppModuleInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashlytics.CrashlyticsController
import galnolia.ApiRequestHandler
import galnolia.InitializationWaiter
import galnolia.InstallationInfoSender
import galnolia.ServerAvailabilityGuard
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.bindEagerSingleton
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import store.EventBus
import app.typetokens3.ProviderFactory
import interceptor.RequestInterceptor
import java.security.MessageDigest

/**
 * The data layer's Kodein container, as the app's Koin module hands it to [AppContainer]: the ktor
 * clients, the JSON codec, the preferences, the request chain (server selection guard,
 * initialization waiter, installation info with and without the session, response handler), the
 * start-up controllers and the API clients of start-up. The container is built by
 * app/di2/AppModuleInitializer.kt kind 0; this object holds what no first-commit file binds (the
 * modules kind 0 imports under these names), written once. The request chain, the controllers
 * and the API clients are built by app/typetokens3/ProviderFactory.kt.
 */
object AppKodein {

    /** Builds the container for [application] and the [AppContainer] that reads it. */
    fun createAppContainer(application: Application): AppContainer =
        AppContainer(create(application, application.packageName, signatureHash(application)))

    fun create(context: Context, packageId: String, signatureHash: String): DI = DI {
        import(appModule(context))
        // The first commit's container setup: its own bindings, then the modules it imports.
        AppModuleInitializer(context, packageId, signatureHash, 0).invoke(this)
    }

    /**
     * Base64 (with its line break) of the SHA-1 of the first signing certificate, the key of the
     * request signature (app/di9/ServiceFactory.kt kind 28).
     */
    @Suppress("DEPRECATION")
    fun signatureHash(context: Context): String {
        val packageName = context.packageName
        val signatures = if (Build.VERSION.SDK_INT >= 28) {
            val signingInfo = context.packageManager.getPackageInfo(packageName, 134217728).signingInfo
                ?: throw Throwable("signingInfo == null")
            if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
        } else {
            context.packageManager.getPackageInfo(packageName, 64).signatures
                ?: throw Throwable("signingInfo == null")
        }
        val signatureList = signatures.map { signature ->
            val digest = MessageDigest.getInstance("SHA")
            digest.update(signature.toByteArray())
            String(Base64.encode(digest.digest(), Base64.DEFAULT), Charsets.UTF_8)
        }
        if (signatureList.isEmpty()) {
            throw Throwable("signatureList.isEmpty()")
        }
        return signatureList[0]
    }

    /** What AppModuleInitializer kind 0 and the modules it imports don't bind. */
    private fun appModule(context: Context) = DI.Module("APP MODULE") {
        val applicationContext = context.applicationContext
        bindSingleton<Context> { applicationContext }
        bindSingleton<CrashlyticsController> { CrashlyticsController(FirebaseCrashlytics.getInstance()) }
        bindSingleton<EventBus> { EventBus() }
    }

    /** The "application_build" binding's creator: the version code (app/di2/KodeinBindings.kt kind 0). */
    val buildNumber: (NoArgBindingDI<*>) -> Int = { 236 }

    /** The JSON codec (app/di2/KodeinBindings.kt kinds 1-3): unknown keys ignored, no coercion, absent nulls left out. */
    @JvmStatic
    val jsonBindings: DI.Builder.() -> Unit = {
        bindSingleton<Json> {
            Json {
                ignoreUnknownKeys = true
                coerceInputValues = false
                explicitNulls = false
            }
        }
    }

    /** The request chain, the start-up controllers and the API clients. */
    object ApiRepositories {
        val module get() = apiModule
    }

    /** The screens' stores. */
    object Features {
        val module = DI.Module("FEATURE MODULE") {
            // The targets tab, the target details, a target's settings and the add sheet.
            import(app.targets3.targetListDiModule)
            import(app.targets2.targetStoreDiModule)
            import(targetsettings.targetSettingsDiModule)
            import(evrabex.userListDiModule)
            import(subscriptions.subscriptionDiModule)
            import(app.di7.profileDiModule)
            import(app.collect.garvaToDiModule)
            // The action, friend and group history stores.
            import(app.history3.historyDiModule)
            // The balance history store.
            import(flow.events.screenStoreDiModule)
            import(app.history.state.targetFilterDiModule)
        }
    }

    object Notifications {
        val module = DI.Module("NOTIFICATIONS MODULE") {
            bindSingleton<NotificationSettingsController> {
                NotificationSettingsController(
                    instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(tag = "logging_enabled"), instance(tag = "logging_errors_enabled"),
                )
            }
        }
    }

    /**
     * The request chain, the start-up controllers and the API clients, bound in the order of
     * app/bindings/BindingProvider.kt kind 27, each built by its app/typetokens3/ProviderFactory.kt
     * kind.
     */
    private val apiModule = DI.Module("API MODULE") {
        bindSingleton<RequestInterceptor> { ProviderFactory(8)(this) as RequestInterceptor }
        bindSingleton<ServerAvailabilityGuard> { ServerAvailabilityGuard(instance()) }
        // Server selection starts as soon as the container is built.
        bindEagerSingleton<BaseUrlManager> { ProviderFactory(11)(this) as BaseUrlManager }
        bindEagerSingleton<AuthorizationController> { ProviderFactory(13)(this) as AuthorizationController }
        // Initialization starts as soon as the container is built; its requests wait for the
        // server selection and the session.
        bindEagerSingleton<AppInitializer> { ProviderFactory(14)(this) as AppInitializer }
        bindSingleton<AuthorizationDataFetchContinuation> { ProviderFactory(15)(this) as AuthorizationDataFetchContinuation }
        // Fetches the user's authorization update data whenever the session or the account
        // access changes.
        bindEagerSingleton<ApplicationStartupController> { ProviderFactory(16)(this) as ApplicationStartupController }
        bindSingleton<TaskDispatcher> { ProviderFactory(17)(this) as TaskDispatcher }
        bindSingleton<InstallationInfoSender>(tag = "authentication_request_interceptor_authorized") { ProviderFactory(18)(this) as InstallationInfoSender }
        bindSingleton<InstallationInfoSender>(tag = "authentication_request_interceptor") { ProviderFactory(20)(this) as InstallationInfoSender }
        bindSingleton<InitializationWaiter> { ProviderFactory(19)(this) as InitializationWaiter }
        bindSingleton<ApiRequestHandler> { ProviderFactory(21)(this) as ApiRequestHandler }
        // The ping runs the unauthorized installation info only (no session exists yet).
        bindFactory<String, PingSyncRunner> { baseUrl: String -> DiBindingFactory(25).invoke(this, baseUrl) as PingSyncRunner }
        bindSingleton<AuthPipeline> { ProviderFactory(22)(this) as AuthPipeline }
        bindSingleton<TokenRefresher> { ProviderFactory(23)(this) as TokenRefresher }
        bindSingleton<InitializationFetcher> { ProviderFactory(24)(this) as InitializationFetcher }
        bindSingleton<TokenRegistrar> { ProviderFactory(25)(this) as TokenRegistrar }
        bindSingleton<ApiClient2> { ProviderFactory(26)(this) as ApiClient2 }
        bindSingleton<TargetApi> { ProviderFactory(27)(this) as TargetApi }
        bindSingleton<TargetListFetcher> { ProviderFactory(0)(this) as TargetListFetcher }
        bindSingleton<BriefFetcher> { ProviderFactory(1)(this) as BriefFetcher }
        bindSingleton<SettingListClient> { ProviderFactory(2)(this) as SettingListClient }
        bindSingleton<UserListFetcher> { ProviderFactory(3)(this) as UserListFetcher }
        bindSingleton<UserDetailLoader> { ProviderFactory(4)(this) as UserDetailLoader }
        bindSingleton<ApiClient> { ProviderFactory(5)(this) as ApiClient }
        bindSingleton<AuthorizationClient> { ProviderFactory(6)(this) as AuthorizationClient }
        bindSingleton<ReplenishmentFetcher> { ProviderFactory(7)(this) as ReplenishmentFetcher }
        bindSingleton<app.auth.AuthDataLoader> { ProviderFactory(9)(this) as app.auth.AuthDataLoader }
        bindSingleton<FetchStateMachine> { ProviderFactory(10)(this) as FetchStateMachine }
        bindSingleton<AuthDataLoader2> { ProviderFactory(12)(this) as AuthDataLoader2 }

        // The sign-in sheet's store (app/kodein/modules/ModuleBinder.kt kind 19, factory4): one
        // per UserAuthorizationStoreParameters, over its middlewares (the stored data, the
        // server's data, the VK sign-in) and kind 8 of the merged reducer.
        bindFactory<app.effects.UserAuthorizationStoreParameters, app.effects.AuthorizationStore> { parameters ->
            val cache = app.actionhistory2.DatabaseJsonHolder(instance(), instance())
            app.effects.AuthorizationStore(
                instance(),
                listOf(
                    auth.UserAuthorizationFetcher(auth.usecase.UserAuthRepositoryUseCase(cache), app.lorroto.GetLorroToUseCase(instance()), instance()),
                    auth.AccountAuthHandler(
                        auth.usecase.SecondaryRepositoryUseCase(app.history4.AuthorizationDataRepository(instance())),
                        auth.usecase.UserAuthUseCase(cache), app.lorroto.GetLorroToUseCase(instance()), instance(), instance(),
                    ),
                    auth.AuthorizationV2Handler(
                        app.auth2.AuthorizeUseCase(app.history4.UserRepository(instance())), app.lorroto.SaveLorroToUseCase(instance()), instance(), instance(),
                    ),
                ),
                app.reducers.ReducerDispatcher(8),
                instance(), instance(), parameters,
            )
        }
        // The authorization-update dialog's store (DiBindingFactory kind 15), one per
        // UserAuthorizationUpdateStoreParameters, over the VK sign-in result's middleware and kind
        // 10 of the merged reducer.
        bindFactory<app.history.items2.UserAuthorizationUpdateStoreParameters, app.history.items2.UserAuthorizationStore> { parameters ->
            app.history.items2.UserAuthorizationStore(
                instance(),
                listOf(
                    app.auth4.AuthorizationPresenter(
                        app.auth2.AuthorizeUseCase(app.history4.UserRepository(instance())), app.lorroto.SaveLorroToUseCase(instance()), instance(), instance(),
                    ),
                ),
                app.reducers.ReducerDispatcher(10),
                instance(), instance(), parameters,
            )
        }
    }
}
