package navigator

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.history.platform.FragmentNavigator

/**
 * Follows [action] in the navigation graph of the tab that holds [fragment].
 */
fun navigate(fragment: Fragment, action: NavDirections) = FragmentNavigator.navigate(fragment, action)
