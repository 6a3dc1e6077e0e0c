package tabnavigation

import androidx.fragment.app.Fragment
import app.tabs.TabNavigatorFragment

/**
 * The tab host that holds [fragment], found up its parent chain; null when it is not inside one.
 */
fun findTabNavigator(fragment: Fragment): TabNavigatorFragment? {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is TabNavigatorFragment) return parent
        parent = parent.parentFragment
    }
    return null
}
