/*
 * Holds the Parcelable arguments for a tab container: its navigation graph, arguments for the
 * start destination, and an optional deep link naming a destination and its arguments.
 */
package com.ru.notifications.vk.base.presentation.tabsnavigator

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

class TabContainerFragment : Fragment() {
    companion object {
        @Parcelize
        data class InstantiateObject(
            val graphResId: Int,
            val startDestinationArgs: Bundle?,
            val deepLink: DeepLink?
        ) : Parcelable

        @Parcelize
        data class DeepLink(val destinationId: Int, val arguments: Bundle) : Parcelable
    }
}
