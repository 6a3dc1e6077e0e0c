/*
 * Keeps the banner state that observers read. On creation it starts collectors on four
 * app-container flows and pushes the device's notification-permission, package and
 * battery-optimization status into the notification settings controller. The container comes from
 * a synchronized lazy delegate, so the first read of settings in init builds it. refreshPowerState
 * repeats that status load but passes requestPermissions as true instead of false.
 */
package app.ads

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.di4.ServiceProvider
import app.di6.AppContainer
import app.packages.AppLauncher
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel

class AdsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each read of settings casts this value to AppContainer, so a provider yielding another type
     * throws ClassCastException at first use.
     */
    private val settingsLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(4)
    )
    private val powerManagerLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(5)
    )
    private val telephonyInfoLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceProvider(6)
    )

    /**
     * Starts hidden, so collectors see BannerHideEvent before any id arrives. StateFlow drops
     * equal values, and BannerVisible compares by adUnitId, so setBanner("a") twice emits only
     * once.
     */
    private val mutableState = MutableStateFlow<UiEvent>(BannerHideEvent)
    val state = mutableState.asStateFlow()

    val settings: AppContainer get() = settingsLazy.value as AppContainer

    /**
     * A banner id shows that ad unit's banner; null hides it.
     */
    fun setBanner(adUnitId: String?) {
        mutableState.value = if (adUnitId == null) BannerHideEvent else BannerVisible(adUnitId)
    }

    init {
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting them one after another would stall the rest; all of them stop when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            settings.applicationInitializationController.bannerIdFlow.collect(
                ApplicationEvent(this@AdsViewModel, 0)
            )
        }
        viewModelScope.launch {
            settings.channelFlow.collect(
                ApplicationEvent(this@AdsViewModel, 1)
            )
        }
        viewModelScope.launch {
            settings.checkResponseResponseBodyInterceptor.accountAccessEvents.collect(SettingsObserver)
        }
        viewModelScope.launch {
            settings.notificationSettingsController.settingsEventFlow.collect(PowerObserver)
        }

        // postNotificationsRequired is true only on API 33 and up while POST_NOTIFICATIONS is not
        // granted, and isBatteryOptimized is the negation of isIgnoringBatteryOptimizations.
        settings.notificationSettingsController.loadSettings(
            postNotificationsRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED,
            isSignalInstalled = AppLauncher.isAnyPackageInstalled(application),
            isBatteryOptimized = !(powerManagerLazy.value as PowerManager)
                .isIgnoringBatteryOptimizations(application.packageName),
            requestPermissions = false,
        )

        settings.serverSelectionController.reset(
            emitEvent = false,
            repeatedErrors = true,
        )

        // The current push token is registered with the server on every start (the listener's work
        // is MultiCallbackHandler's AdsViewModel branch); a failed task registers nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                settings.registerToken(task.result)
            }
        }
    }

    /**
     * Recomputes the same three inputs at call time, so changes made since init are picked up.
     */
    fun refreshPowerState() {
        settings.notificationSettingsController.loadSettings(
            postNotificationsRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED,
            isSignalInstalled = AppLauncher.isAnyPackageInstalled(getApplication()),
            isBatteryOptimized = !(powerManagerLazy.value as PowerManager)
                .isIgnoringBatteryOptimizations(getApplication<Application>().packageName),
            requestPermissions = true,
        )
    }
}
