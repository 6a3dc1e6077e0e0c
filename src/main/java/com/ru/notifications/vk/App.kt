package com.ru.notifications.vk

import android.app.Application
import android.content.Context
import android.os.PowerManager
import app.di6.AppKodein
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.common.YandexAds
import coroutines.AppCoroutines
import kotlinx.coroutines.launch
import app.platform.PlatformInfo
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.dsl.module
import setup.FirebaseSetup

class App : Application() {
    /**
     * This is resolved once, on first read. Later changes to the registry are not seen.
     */
    val appCoroutines: AppCoroutines by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<AppCoroutines>()
    }
    val applicationApi: ApplicationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<ApplicationApi>()
    }

    override fun onCreate() {
        super.onCreate()
        val appDeclaration: (KoinApplication) -> Unit = {
            // The Android context lets view model definitions (AdsViewModel) get the Application.
            it.androidContext(this)
            it.modules(module { single { AppCoroutines() }; single { ApplicationApi() } })
            // App-wide services that the view models and the push service resolve from Koin: the
            // data layer's container (its Kodein graph) and the power manager.
            it.modules(module {
                single { AppKodein.createAppContainer(androidApplication()) }
                single { androidApplication().getSystemService(Context.POWER_SERVICE) as PowerManager }
            })
            // The sign-in sheet's and the add-target sheet's stores and view models
            // (DiBindingFactory kinds 0-1 and 28-29), and the targets tab's (kinds 5-6).
            it.modules(app.di.ModuleRegistry.authorizationModule, app.di.core.AppDependencyModules.modules)
            it.modules(app.targets3.targetListKoinModule)
            // The profile tab's view model and store, and the push service's queue, lock and handler.
            it.modules(app.di7.applicationModule)
            // The rewarded-ads store, and the action, friend and group histories' view models and stores.
            it.modules(app.di5.DiModules.modules, app.di11.ServiceRegistry.registry, app.di8.AppModules.modules, di.modules.AppDiModules.diModule)
        }
        // The global container may be started only once
        synchronized(GlobalContext) {
            val builder = KoinApplication.init()
            // The check runs under the lock, so a second start throws rather than replacing the
            // registered container.
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            // This is set before appDeclaration and eager creation run. If either throws, current
            // stays set, so a retry throws KoinAppAlreadyStartedException.
            GlobalContext.startKoin(builder)
            appDeclaration(builder)
            builder.createEagerInstances()
        }

        FirebaseSetup.initialize(this)

        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.all))
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.all_rules))

        // Each resource name is also sent with the platform prefix and an underscore joined in
        // front.
        FirebaseMessaging.getInstance().subscribeToTopic(PlatformInfo.platform.prefix + "_" + getString(R.string.all))
        FirebaseMessaging.getInstance().subscribeToTopic(PlatformInfo.platform.prefix + "_" + getString(R.string.all_rules))
        FirebaseMessaging.getInstance().subscribeToTopic(PlatformInfo.platform.prefix + "_2.0.20")
        FirebaseMessaging.getInstance().subscribeToTopic(PlatformInfo.platform.prefix + "_236")

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        YandexAds.initialize(this) { }

        appCoroutines.scope.launch { }
    }
}
