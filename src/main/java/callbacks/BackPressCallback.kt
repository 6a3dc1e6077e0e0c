package callbacks

import androidx.activity.OnBackPressedCallback
import app.base.BackPressHandler
import com.ru.notifications.vk.R
import com.ru.notifications.vk.presentation.MainActivity

/**
 * The activity's back press: the visible tab of the tab host in fragment_container goes back first;
 * when it passes the press on, the activity handles it as usual (it finishes).
 */
class BackPressCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        val currentTab = tabs?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }
        if (currentTab is BackPressHandler<*> && !currentTab.onBackPressed()) {
            return
        }
        // Disabled for this one press, so the dispatcher falls back to the activity's own handling.
        isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
