package app.ads

import android.app.Application
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.viewModelScope
import app.di4.ServiceProvider
import app.di6.AppContainer
import app.packages.AppLauncher
import bu.CrashlyticsController
import app.flow2.a1_2
import kotlinx.coroutines.flow.ReadonlyStateFlow as v0
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel as b_2

class AdsViewModel(application: Application) : b_2(application) {
    /**
     * Each dependency is resolved on first use and at most once, even when several threads ask at
     * the same time.
     */
    private val settingsLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(this, 4)
    )
    private val powerManagerLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(this, 5)
    )
    private val telephonyInfoLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(this, 6)
    )

    private val mutableState = a1_2.c(BannerHideEvent)
    val state = v0(mutableState)

    val settings: AppContainer get() = settingsLazy.value as AppContainer

    init {
        // These collectors run in viewModelScope, so they stop when the view model is cleared.
        viewModelScope.launch {
            settings.getApplicationInitializationController2().j.b.collect(
                ApplicationEvent(this@AdsViewModel, 0)
            )
        }
        viewModelScope.launch {
            settings.channelFlow.b.collect(
                ApplicationEvent(this@AdsViewModel, 1)
            )
        }
        viewModelScope.launch {
            settings.getCheckResponseResponseBodyInterceptor2().s.b.collect(SettingsObserver)
        }
        viewModelScope.launch {
            (settings.crashlyticsController.value as CrashlyticsController).c.b.collect(PowerObserver)
        }

        // Notification permission counts only on Android 13 (TIRAMISU) and later. Earlier versions
        // always report false.
        settings.notificationSettingsController.value.loadSettings(
            hasNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                com.bumptech.glide.f_2.h(application) != 0,
            isSignalInstalled = AppLauncher.isAnyPackageInstalled(application),
            isBatteryOptimized = !(powerManagerLazy.value as PowerManager)
                .isIgnoringBatteryOptimizations(application.packageName),
            requestPermissions = false,
        )

        settings.serverSelectionController.value.reset(
            updateColor = false,
            uploadState = true,
        )
    }

    /**
     * Repeats the startup checks, this time with requestPermissions = true.
     */
    fun refreshPowerState() {
        settings.notificationSettingsController.value.loadSettings(
            hasNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                com.bumptech.glide.f_2.h(c) != 0,
            isSignalInstalled = AppLauncher.isAnyPackageInstalled(c),
            isBatteryOptimized = !(powerManagerLazy.value as PowerManager)
                .isIgnoringBatteryOptimizations(c.packageName),
            requestPermissions = true,
        )
    }
}
