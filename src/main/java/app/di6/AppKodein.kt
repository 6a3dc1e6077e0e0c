package app.di6

import account.data.AppInitializer
import account.data.ApplicationStartupController
import account.data.AuthorizationController
import account.data.BaseUrlManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Base64
import notifications.settings.NotificationSettingsController
import app.bindings.BindingProvider
import app.di2.AppModuleInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashlytics.CrashlyticsController
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import store.EventBus
import java.security.MessageDigest

/**
 * The data layer's Kodein container, as the app's Koin module hands it to [AppContainer]: the ktor
 * clients, the JSON codec, the preferences, the request chain (server selection guard,
 * initialization waiter, installation info with and without the session, response handler), the
 * start-up controllers and the API clients of start-up. The container is built by
 * app/di2/AppModuleInitializer.kt kind 0; this object holds what no first-commit file binds (the
 * modules kind 0 imports under these names), written once. The request chain, the controllers
 * and the API clients are bound by app/bindings/BindingProvider.kt kind 27.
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
     * The request chain, the start-up controllers and the API clients: app/bindings/BindingProvider.kt
     * kind 27, each built by its app/typetokens3/ProviderFactory.kt kind.
     */
    private val apiModule = DI.Module("API MODULE") {
        BindingProvider(27)(this)
        // Server selection, the session, initialization and the authorization update data start as
        // soon as the container is built; their requests wait for the server selection and the
        // session.
        onReady {
            instance<BaseUrlManager>()
            instance<AuthorizationController>()
            instance<AppInitializer>()
            instance<ApplicationStartupController>()
        }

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
