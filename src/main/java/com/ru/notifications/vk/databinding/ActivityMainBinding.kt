/*
 * View binding for activity_main that exposes two required FrameLayouts. inflate builds the view
 * tree and passes it to bind, which finds fragment_container, then bannerContainer, and throws if
 * either is absent. The constructor is private, so every binding comes through bind.
 */
package com.ru.notifications.vk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.R

/**
 * View binding of layout activity_main.
 */
class ActivityMainBinding private constructor(
    private val rootView: View,
    val fragmentContainer: FrameLayout,
    val bannerContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            // With attachToParent true, parent must be non-null or the !! throws. The inflation
            // above used parent only for layout params.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityMainBinding {
            var id = R.id.fragment_container
            val fragmentContainer = rootView.findViewById<FrameLayout>(id)
            if (fragmentContainer != null) {
                id = R.id.bannerContainer
                val bannerContainer = rootView.findViewById<FrameLayout>(id)
                if (bannerContainer != null) {
                    return ActivityMainBinding(rootView, fragmentContainer, bannerContainer)
                }
            }
            // id still holds the lookup that failed, so the message names the first missing view.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
