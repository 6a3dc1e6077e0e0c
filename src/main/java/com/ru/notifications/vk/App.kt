package com.ru.notifications.vk

import android.app.Application
import bootstrap.AppBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.common.YandexAds
import coroutines.AppCoroutines
import errors.AlreadyStartedException
import kotlinx.coroutines.launch
import app.platform.PlatformInfo
import registry.GlobalRegistry
import setup.FirebaseSetup

class App : Application() {
    /**
     * This is resolved once, on first read. Later changes to the registry are not seen.
     */
    val appCoroutines: AppCoroutines by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalRegistry.get(AppCoroutines::class.java)
    }
    val applicationApi: ApplicationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalRegistry.get(ApplicationApi::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        val appDeclaration: (AppBuilder) -> Unit = { }
        // The global container may be started only once
        synchronized(GlobalRegistry.lock) {
            val builder = AppBuilder()
            // The check runs under the lock, so a second start throws rather than replacing the
            // registered container.
            if (GlobalRegistry.current != null) {
                throw AlreadyStartedException("A Koin Application has already been started")
            }
            // This is set before appDeclaration and eager creation run. If either throws, current
            // stays set, so a retry throws AlreadyStartedException.
            GlobalRegistry.current = builder.container
            appDeclaration(builder)
            builder.container.createEagerInstances()
        }

        FirebaseSetup.initialize(this)

        FirebaseMessaging.getInstance().h(getString(R.string.all))
        FirebaseMessaging.getInstance().h(getString(R.string.all_rules))

        // Each resource name is also sent with the platform prefix and an underscore joined in
        // front.
        FirebaseMessaging.getInstance().h(PlatformInfo.platform.prefix + "_" + getString(R.string.all))
        FirebaseMessaging.getInstance().h(PlatformInfo.platform.prefix + "_" + getString(R.string.all_rules))
        FirebaseMessaging.getInstance().h(PlatformInfo.platform.prefix + "_2.0.20")
        FirebaseMessaging.getInstance().h(PlatformInfo.platform.prefix + "_236")

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        YandexAds.initialize(this) { }

        appCoroutines.scope.launch { }
    }
}
