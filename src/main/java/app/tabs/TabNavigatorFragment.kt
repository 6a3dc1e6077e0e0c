/*
 * Hosts a bottom navigation bar and one TabContainerFragment per tab in R.id.tab_container, each
 * added under its graph id as a string tag. A bar tap is mapped from menu item id to graph id and
 * handled by selectTab. selectTab adds a missing tab, hides the current one and shows the chosen
 * one, all in a single transaction. The current tab is found by its "current_fragment" argument
 * and marked through setCurrentFragmentFlag, so lookups and switches depend on that flag. The
 * companion helpers slide the bar in and out, and NavigationAnimationListener reports their
 * progress to animating.
 */
package app.tabs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.commit
import androidx.navigation.findNavController
import app.base.BackPressHandler
import app.util2.setCurrentFragmentFlag
import binding2.MainLayoutBinding
import com.google.android.material.navigation.NavigationBarView
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.base.presentation.tabsnavigator.TabContainerFragment.Companion.DeepLink
import com.ru.notifications.vk.base.presentation.tabsnavigator.TabContainerFragment.Companion.InstantiateObject as TabContainerInstantiateObject
import com.ru.notifications.vk.base.presentation.tabsnavigator.TabNavigatorFragment.Companion.InstantiateObject as TabsInstantiateObject
import kotlinx.parcelize.Parcelize

class TabNavigatorFragment : BackPressHandler<MainLayoutBinding>(emptyList(), TabsNavigatorBindingInflater.INFLATOR) {

    /**
     * True while a show or hide animation of the bar is running; in the shown code only
     * NavigationAnimationListener writes it.
     */
    var animating: Boolean = false

    // Delegates to the visible child fragment; allows back by default.
    override val canHandleBack: Boolean
        get() = (childFragmentManager.fragments.firstOrNull { it.isVisible } as? BackPressHandler<*>)?.canHandleBack ?: true

    /**
     * Maps the tapped item to its graph id and switches to that tab. The !! throws if the item has
     * no entry in the map. Returning true lets the bar show the item as selected.
     */
    val itemSelectedListener = NavigationBarView.OnItemSelectedListener {
        selectTab(instantiateObject.menuItemIdAndGraphResourceIdHashMap[it.itemId]!!, null, null)
        return@OnItemSelectedListener true
    }

    /**
     * On a repeat tap, calls onTabReselected on the tab marked current. Nothing happens if no tab
     * carries the flag.
     */
    val itemReselectedListener = NavigationBarView.OnItemReselectedListener {
        val fragment = childFragmentManager.fragments
            .firstOrNull { it::class == TabContainerFragment::class && it.arguments?.containsKey("current_fragment") == true && it.requireArguments().getBoolean("current_fragment") }
        if (fragment != null) {
            fragment as TabContainerFragment
            fragment.onTabReselected()
        }
    }

    /**
     * A single listener shared by showNavigation and hideNavigation, so animating follows
     * whichever animation is currently running.
     */
    private val animationListener = NavigationAnimationListener(this)

    override fun onTabHidden() {}

    override fun onTabShown() {}

    override fun onTabReselected() {}

    /**
     * Read from the arguments on every access. It throws if the arguments or the
     * "instantiate_object" entry are missing.
     */
    val instantiateObject: TabsInstantiateObject
        get() = BundleCompat.getParcelable(requireArguments(), "instantiate_object", TabsInstantiateObject::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The menu must be inflated before selectedItemId is set below, because the item has to
        // exist first.
        binding.bottomNavigation.inflateMenu(instantiateObject.menuResId)
        // The bar marks the item of the graph this host starts with (a link may start another tab).
        instantiateObject.menuItemIdAndGraphResourceIdHashMap.forEach { (itemId, graphResId) ->
            if (graphResId == instantiateObject.graphResId) binding.bottomNavigation.selectedItemId = itemId
        }
        // The listeners are attached after the initial selection, so setting selectedItemId above
        // does not call selectTab.
        binding.bottomNavigation.setOnItemSelectedListener(itemSelectedListener)
        binding.bottomNavigation.setOnItemReselectedListener(itemReselectedListener)
        // Runs only when the container is empty. After recreation the fragment manager already
        // holds the restored tabs, and adding again would create duplicates.
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            // Every tab is tagged with its graph id (a tapped menu item is mapped to its graph), so
            // a later tap on the first tab reuses that container.
            selectTab(instantiateObject.graphResId, instantiateObject.startDestinationArgs, instantiateObject.deepLink)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any leftover hide translation, so a new view starts with the bar visible.
        binding.bottomNavigation.translationY = 0f
    }

    override fun onDestroyView() {
        binding.bottomNavigation.setOnItemSelectedListener(null)
        super.onDestroyView()
    }

    /**
     * If the tagged tab is already current, its nav back stack is popped to the start destination,
     * which stays on the stack. Otherwise one transaction does three things: it adds a new
     * container tagged tabId.toString() if none exists (for example "42" for id 42), hides the
     * current tab, and shows the existing tab. onTabHidden, onTabReselected and onTabShown run
     * while the transaction is being built, before it executes. allowStateLoss lets the commit go
     * through even after state has been saved.
     */
    fun selectTab(tabId: Int, args: Bundle?, deepLink: DeepLink?) {
        val currentFragment = childFragmentManager.fragments
            .firstOrNull { it::class == TabContainerFragment::class && it.arguments?.containsKey("current_fragment") == true && it.requireArguments().getBoolean("current_fragment") } as TabContainerFragment?
        val fragmentByTag = childFragmentManager.findFragmentByTag(tabId.toString()) as TabContainerFragment?
        if (currentFragment != null && fragmentByTag != null && (currentFragment === fragmentByTag)) {
            // Reselecting the current tab returns it to its start destination.
            val startDestinationId = currentFragment.requireView().findNavController().graph.startDestinationId
            currentFragment.requireView().findNavController().popBackStack(startDestinationId, false)
            return
        }
        childFragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(R.animator.fade_in, R.animator.fade_out)
            if (fragmentByTag == null) {
                add(R.id.tab_container, TabContainerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("instantiate_object", TabContainerInstantiateObject(tabId, args, deepLink))
                    }
                    setCurrentFragmentFlag(this, true)
                }, tabId.toString())
            }
            if (currentFragment != null) {
                setCurrentFragmentFlag(currentFragment, false)
                hide(currentFragment)
                currentFragment.onTabHidden()
            }
            if (fragmentByTag != null) {
                setCurrentFragmentFlag(fragmentByTag, true)
                fragmentByTag.onTabReselected()
                show(fragmentByTag)
                fragmentByTag.onTabShown()
            }
        }
    }

    /**
     * Hides only the separator; the bar itself is untouched.
     */
    fun hideTabContainer() {
        binding.separator.visibility = View.GONE
    }

    /** Shows or hides this host's bottom bar, for the screens inside it. */
    fun showNavigation() = showNavigation(this)

    fun hideNavigation() = hideNavigation(this)

    companion object {
        // Launch arguments: menu resource, starting graph id, and an optional start-arguments
        // bundle and deep link, both defaulting to null.
        @Parcelize
        data class InstantiateObject(
            @MenuRes
            val menuResId: Int,
            @IdRes
            val graphResId: Int,
            val startDestinationArgs: Bundle? = null,
            val deepLink: DeepLink? = null,
        ) : Parcelable

        // Removing the listener before cancel keeps that cancel from reaching animationListener.
        // The new animation then slides the bar down by navigation_height over 200 ms, and
        // animationListener tracks it.
        fun hideNavigation(tabsFragment: TabNavigatorFragment) {
            val view = tabsFragment.binding.bottomNavigation
            view.animate().setListener(null).cancel()
            view.animate()
                .setDuration(200)
                .translationY(view.resources.getDimension(R.dimen.navigation_height))
                .setListener(tabsFragment.animationListener)
                .start()
        }

        // Mirror of hideNavigation: it slides the bar back to translation 0 over 200 ms.
        fun showNavigation(tabsFragment: TabNavigatorFragment) {
            val view = tabsFragment.binding.bottomNavigation
            view.animate().setListener(null).cancel()
            view.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(tabsFragment.animationListener)
                .start()
        }
    }
}
