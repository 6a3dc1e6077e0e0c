package app.history.platform

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.tabs.TabNavigatorFragment
import tabnavigation.findTabNavigator as findTabHost

/**
 * Navigation helpers of the tab screens: a graph action from inside a tab's NavHostFragment, and
 * the tab host that holds a screen (to show or hide its bars).
 */
object FragmentNavigator {

    /**
     * Follows [directions] in the navigation graph of the tab that holds [fragment].
     */
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(directions)
    }

    /**
     * The tab host above [fragment]; null when the screen is not inside one.
     */
    @JvmStatic
    fun findTabNavigator(fragment: Fragment): TabNavigatorFragment? = findTabHost(fragment)
}
