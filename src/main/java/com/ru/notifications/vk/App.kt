package com.ru.notifications.vk

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.common.YandexAds
import coroutines.AppCoroutines
import kotlinx.coroutines.launch
import app.platform.PlatformInfo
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
            it.modules(module { single { AppCoroutines() }; single { ApplicationApi() } })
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
