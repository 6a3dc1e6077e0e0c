/*
 * Hosts one bottom-navigation tab whose view holds a NavHostFragment. Its graph and start
 * arguments come from the InstantiateObject parcelled in the fragment arguments. Tab callbacks for
 * hidden, shown and reselected are forwarded to the nav host's first child when that child is a
 * BackPressHandler. Back presses go first to the primary or first visible child, then pop this
 * tab's stack. onCreateView sets the graph only when none exists yet and, when a deep link is
 * configured, builds a deep-link intent under the navigation library's extras keys and hands it to
 * the NavController.
 */
package app.tabs

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.base.BackPressHandler
import app.ui.holders.SimpleBinding
import binding2.MainLayoutBinding
import androidx.core.os.BundleCompat as BundleUtils
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.base.presentation.tabsnavigator.TabContainerFragment.Companion.InstantiateObject
import deeplink.DeepLinkBuilder
import navigation.DeepLinkDestination
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavInflater as GraphInflater
import navigation.NavigatorRegistry
import androidx.core.app.NavUtils as TaskStack

class TabContainerFragment : BackPressHandler<SimpleBinding>(emptyList(), TabContainerBindingInflater.INFLATOR) {
    /**
     * Returns false when the press was consumed inside the tab. Returns true when the caller
     * should act: when there is no nav host, the stack is empty, or popping leaves no entry.
     */
    override fun onBackPressed(): Boolean {
        val navHostFragment =
            (childFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
                ?: return true
        // without a primary navigation fragment the first visible child gets the back press
        val childFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
            ?: navHostFragment.childFragmentManager.fragments.firstOrNull { it.isVisible }
        // A child that returns false has consumed the press, so nothing is popped.
        if (childFragment is BackPressHandler<*> && !childFragment.onBackPressed()) {
            return false
        }
        val navController = navHostFragment.navController
        var handled = false
        if (!navController.currentBackStack.value.isEmpty()) {
            val destination = navController.currentBackStack.value.lastOrNull()?.destination
            // Pops the top destination inclusively without saving its state. It counts as handled
            // only if an entry remains afterwards, so popping the last entry makes this method
            // return true.
            handled = navController.popBackStack(destination!!.id, true, false) && navController.currentBackStackEntry != null
        }
        return !handled
    }

    /**
     * Only fragments[0] of the nav host is notified, not the primary navigation fragment.
     */
    override fun onTabHidden() {
        val fragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
        if (fragment != null && fragment.childFragmentManager.fragments.isNotEmpty()
            && fragment.childFragmentManager.fragments[0] is BackPressHandler<*>
        ) {
            (fragment.childFragmentManager.fragments[0] as BackPressHandler<*>).onTabHidden()
        }
    }

    override fun onTabShown() {
        val fragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
        if (fragment != null && fragment.childFragmentManager.fragments.isNotEmpty()
            && fragment.childFragmentManager.fragments[0] is BackPressHandler<*>
        ) {
            (fragment.childFragmentManager.fragments[0] as BackPressHandler<*>).let {
                // onTabShowing always runs before onTabShown on the same child.
                it.onTabShowing()
                it.onTabShown()
            }
        }
    }

    /**
     * Syncs the parent's bottom navigation selection to this tab's graph. Listeners are cleared
     * first so that setting selectedItemId cannot reach the parent's callbacks, then restored.
     * Every menu item mapped to this graph id is selected in turn, so with duplicates the last one
     * in map iteration wins.
     */
    override fun onTabReselected() {
        val parent = requireParentFragment() as TabNavigatorFragment
        val graphResId = instantiateObject.graphResId
        val bottomNavigationView = (parent.binding as MainLayoutBinding).bottomNavigation
        bottomNavigationView.setOnItemSelectedListener(null)
        bottomNavigationView.setOnItemReselectedListener(null)
        for (entry in parent.instantiateObject.menuItemIdAndGraphResourceIdHashMap.entries) {
            if (graphResId == (entry.value as Number).toInt()) {
                bottomNavigationView.selectedItemId = (entry.key as Number).toInt()
            }
        }
        bottomNavigationView.setOnItemSelectedListener(parent.itemSelectedListener)
        bottomNavigationView.setOnItemReselectedListener(parent.itemReselectedListener)
    }

    /**
     * Returns the first child's answer when it is a BackPressHandler, otherwise true.
     */
    override fun onItemReselected(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.navHostFragment)
        if (fragment != null && fragment.childFragmentManager.fragments.isNotEmpty()
            && fragment.childFragmentManager.fragments[0] is BackPressHandler<*>
        ) {
            return (fragment.childFragmentManager.fragments[0] as BackPressHandler<*>).onItemReselected()
        }
        return true
    }

    /**
     * Read from the arguments on every access. requireArguments throws when there are no
     * arguments, and the cast fails when the key is absent.
     */
    val instantiateObject: InstantiateObject
        get() = BundleUtils.getParcelable(
            requireArguments(), "instantiate_object", InstantiateObject::class.java
        ) as InstantiateObject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The non-null cast requires the layout inflated by super to contain a NavHostFragment
        // under navHostFragment by now.
        val navController = (childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // A graph already set (restored) is kept; reading a graph that was never set throws, and
        // then this tab's graph is inflated with its start arguments.
        try {
            navController.graph
        } catch (e: Throwable) {
            navController.setGraph(
                navController.navInflater.inflate(instantiateObject.graphResId),
                instantiateObject.startDestinationArgs,
            )
        }
        // This runs on every onCreateView while a deep link is set, including when the view is
        // recreated.
        instantiateObject.deepLink?.let { deepLink ->
            val context = requireContext()
            val deepLinkBuilder = DeepLinkBuilder(context)
            val destinations = deepLinkBuilder.destinations
            val deepLinkIntent = deepLinkBuilder.intent
            // The graph is inflated a second time with a fresh navigator registry, separate from
            // the controller's, only to look up destinations.
            deepLinkBuilder.graph = GraphInflater(context, NavigatorRegistry()).inflate(instantiateObject.graphResId)
            deepLinkBuilder.refreshIntent()
            deepLinkIntent.putExtra("android-support-nav:controller:deepLinkExtras", instantiateObject.startDestinationArgs)
            destinations.add(DeepLinkDestination(deepLink.destinationId, deepLink.arguments))
            if (deepLinkBuilder.graph != null) {
                deepLinkBuilder.refreshIntent()
            }
            if (deepLinkBuilder.graph == null) {
                throw IllegalStateException("You must call setGraph() before constructing the deep link")
            }
            if (destinations.isEmpty()) {
                throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
            }
            val deepLinkIds = ArrayList<Int>()
            val extras = ArrayList<Bundle?>()
            var previousDestination: Destination? = null
            // Each id returned by buildDeepLinkIds gets that destination's arguments appended
            // alongside it, keeping deepLinkIds and extras index-aligned. A destination yielding
            // two ids adds its arguments twice. The previous destination is passed on to the next
            // lookup.
            for (item in destinations) {
                val node = item as DeepLinkDestination
                val destinationId = node.id
                val arguments = node.args
                // An id missing from the graph aborts with IllegalArgumentException naming the
                // destination and the graph.
                val destination = deepLinkBuilder.findDestination(destinationId)
                    ?: throw IllegalArgumentException(
                        "Navigation destination " + Destination.getDisplayName(
                            context,
                            destinationId
                        ) + " cannot be found in the navigation graph " + deepLinkBuilder.graph
                    )
                for (id in destination.buildDeepLinkIds(previousDestination)) {
                    deepLinkIds.add(id)
                    extras.add(arguments)
                }
                previousDestination = destination
            }
            deepLinkIntent.putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds.toIntArray())
            deepLinkIntent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", extras)
            // Mimics a task stack. Parent activity intents read through NavUtils are inserted at
            // the same index, so each newer parent lands in front: target C with parent B, whose
            // parent is A, yields [A, B, C]. The target intent itself goes last.
            val list = ArrayList<Intent>()
            val modifiedIntent = Intent(deepLinkIntent)
            var componentName = modifiedIntent.component
            if (componentName == null) {
                // Without an explicit component the intent is resolved through the PackageManager;
                // if nothing resolves, no parents are added.
                componentName = modifiedIntent.resolveActivity(context.packageManager)
            }
            if (componentName != null) {
                val insertIndex = list.size
                try {
                    var parentIntent = TaskStack.getParentActivityIntent(context, componentName)
                    while (parentIntent != null) {
                        list.add(insertIndex, parentIntent)
                        parentIntent = TaskStack.getParentActivityIntent(context, parentIntent.component!!)
                    }
                } catch (exception: PackageManager.NameNotFoundException) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                    throw IllegalArgumentException(exception)
                }
            }
            list.add(modifiedIntent)
            for (intent in list) {
                // Every intent in the chain carries the unmodified deep-link intent under this
                // extra.
                intent.putExtra("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
            }

            val array = arrayOfNulls<Intent>(list.size)

            if (array.isNotEmpty()) {
                // Only the first intent gets extra flags; the rest are plain copies.
                array[0] = Intent(list[0]).addFlags(268484608)
                for (i in 1 until array.size) {
                    array[i] = Intent(list[i])
                }
            }

            // array[0] is the outermost parent when parents exist, otherwise the copy of the
            // deep-link intent itself.
            navController.handleDeepLink(array[0]!!)
        }
        return view
    }
}
