/*
 * Routes a menu item click to one of four fragment actions, chosen by the type given at
 * construction. The fragment must be of the class that type expects, or the cast throws.
 */
package app.menu

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment
import com.ru.notifications.vk.feature.targetadd.presentation.fragment.TargetAddDialogFragment
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment

/**
 * Слушатель кликов элемента меню
 */
class MenuItemClickListener(private val fragment: Fragment, private val type: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // 0 resets the balance history toolbar, 1 shows the targets add dialog and 2 closes the
        // add-target dialog. Any other value returns a null result from the VeldaNix fragment.
        when (type) {
            0 -> (fragment as BalanceHistoryFragment).setupToolbar(null)
            1 -> (fragment as TargetsFragment).showAddDialog()
            2 -> {
                val dialogFragment = fragment as TargetAddDialogFragment
                // A failure while dismissing is recorded in Crashlytics instead of crashing the
                // click.
                try {
                    dialogFragment.dismissAllowingStateLoss()
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
            else -> (fragment as VeldaNixFragment).returnResult(null)
        }
        // The click is reported as handled for every type.
        return true
    }

}
