package app.ads3

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import platform.PlatformProviders

/**
 * A registry of lazily created services such as shared preferences, information about the
 * Android device, a [Handler] and network information.
 *
 * @param context The context used to obtain system services.
 */
class ServiceRegistry(val context: Context) {

    /**
     * A lazy provider for the app's [SharedPreferences] instance.
     */
    val preferences: Lazy<Any> = lazy(ServiceRegistryLambda(this, 2))

    /**
     * A lazy provider for a [ScriptSource].
     */
    val scriptSource: Lazy<Any> = lazy(ServiceRegistryLambda(this, 3))

    /**
     * A lazy provider for information about the Android device.
     */
    val android: Lazy<Any> = lazy(PlatformProviders.androidInfo)

    /**
     * A lazy provider for a [Handler].
     */
    val mainHandler: Lazy<Any> = lazy(PlatformProviders.mainHandler)

    /**
     * A lazy provider for network information.
     */
    val networkInfo: Lazy<Any> = lazy(PlatformProviders.networkInfo)

    /**
     * A lazy provider for the app's [RawResourceReader] instance.
     */
    val jsLoader: Lazy<Any> = lazy(ServiceRegistryLambda(this, 1))

    /**
     * Reading this forces the preferences lazy. It throws ClassCastException if the value is not
     * SharedPreferences.
     */
    val sharedPreferences: SharedPreferences
        get() = preferences.value as SharedPreferences

    /**
     * The first read runs the provider; later reads return the same Handler.
     */
    val handler: Handler
        get() = mainHandler.value as Handler
}
