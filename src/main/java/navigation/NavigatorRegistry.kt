package navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * A navigator provider that inflates a graph without navigating: graphs get a NavGraphNavigator, any
 * other element a navigator that only builds plain destinations (for building deep-link ids).
 */
class NavigatorRegistry : NavigatorProvider() {
    private val destinationNavigator = object : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination("permissive")

        override fun navigate(
            destination: NavDestination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
        ): NavDestination? = throw IllegalStateException("navigating is not supported")

        override fun popBackStack(): Boolean = throw IllegalStateException("popBackStack is not supported")
    }

    init {
        addNavigator(NavGraphNavigator(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name: String): T =
        try {
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            destinationNavigator as T
        }
}
