/*
 * Holds the Parcelable arguments for a tab navigator: a menu, a map from each menu item id to its
 * graph resource id, a graph with start arguments, and an optional deep link.
 */
package com.ru.notifications.vk.base.presentation.tabsnavigator

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

class TabNavigatorFragment : Fragment() {
    companion object {
        @Parcelize
        class InstantiateObject(
            val menuResId: Int,
            val menuItemIdAndGraphResourceIdHashMap: HashMap<Int, Int>,
            val graphResId: Int,
            val startDestinationArgs: Bundle?,
            val deepLink: TabContainerFragment.Companion.DeepLink?
        ) : Parcelable
    }
}
