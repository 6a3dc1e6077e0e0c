/*
 * Lazily supplies one of three objects for MainActivity, chosen by classId. Ids 0 and 1 fetch
 * AppSettings and PowerManager from the activity's scope. Every other id builds an AdsViewModel
 * from the activity's view model store and default creation extras.
 */
package app.navigation2

import android.os.PowerManager
import app.ads.AdsViewModel
import com.ru.notifications.vk.presentation.MainActivity
import app.serializers.extra.ConnectivityUtils
import navigator.AppSettings

class LazyProviderLambda(
    private val activity: MainActivity,
    private val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Only 0 and 1 are matched explicitly, so any other id, including negative ones, takes the
        // view model branch.
        when (classId) {
            0 -> return ConnectivityUtils.getScope(activity).get(AppSettings::class, null, null)
            1 -> return ConnectivityUtils.getScope(activity).get(PowerManager::class, null, null)
            else -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ConnectivityUtils.getScope(activity)
                // AdsViewModel::class, the store, the extras and the scope are passed together to
                // d_2.z, with null as the last argument.
                return com.bumptech.glide.d_2.z(
                    AdsViewModel::class,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    scope,
                    null
                )
            }
        }
    }
}
