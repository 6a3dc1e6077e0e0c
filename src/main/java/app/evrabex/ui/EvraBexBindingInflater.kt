/*
 * Builds a FragmentEvraBexBinding by hand from an inflated layout. BINDING_INFLATER exposes the
 * private inflate as a function value with the usual (inflater, container, attachToRoot) shape, so
 * callers can pass it where a binding factory is expected. inflate looks up each required child by
 * id in the inflated tree and hands it to the binding constructor. Any id that is absent ends in
 * missing, so a binding is never returned with a view left unresolved.
 */
package app.evrabex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.ru.notifications.vk.feature.evrabex.R
import com.ru.notifications.vk.feature.evrabex.databinding.FragmentEvraBexBinding

class EvraBexBindingInflater {
    companion object {
        val BINDING_INFLATER: (
            LayoutInflater,
            ViewGroup?,
            Boolean
        ) -> FragmentEvraBexBinding = { inflater, container, attachToRoot ->
            inflate(inflater, container, attachToRoot)
        }

        private fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentEvraBexBinding {
            // Inflating with attachToRoot false makes the call return the layout's own root rather
            // than the container. Attaching is then done separately, only when the caller asks for
            // it.
            val root = inflater.inflate(R.layout.fragment_vk_users, container, false)
            if (attachToRoot) {
                // A true attachToRoot with a null container throws here through the !! before any
                // lookup runs.
                container!!.addView(root)
            }

            // Each lookup searches the subtree under root for the id. A null result falls through
            // ?: to missing, which throws, so every val below is non-null.
            val crossIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.crossIcon)
                    ?: missing(root, R.id.crossIcon)

            val expired =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.expired)
                    ?: missing(root, R.id.expired)

            val loadingView =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.loading_view)
                    ?: missing(root, R.id.loading_view)

            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
                    ?: missing(root, R.id.recycler_view)

            val searchContainer =
                ViewBindings.findChildViewById<RelativeLayout>(root, R.id.searchContainer)
                    ?: missing(root, R.id.searchContainer)

            val searchEditText =
                ViewBindings.findChildViewById<EditText>(root, R.id.searchEditText)
                    ?: missing(root, R.id.searchEditText)

            val searchFirstContainer =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.searchFirstContainer)
                    ?: missing(root, R.id.searchFirstContainer)

            val searchIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.searchIcon)
                    ?: missing(root, R.id.searchIcon)

            val stub =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.stub)
                    ?: missing(root, R.id.stub)

            val swipeRefreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipe_refresh_layout)
                    ?: missing(root, R.id.swipe_refresh_layout)

            // Order must match the FragmentEvraBexBinding constructor. The layout root must be a
            // RelativeLayout or the cast throws.
            return FragmentEvraBexBinding(
                root as RelativeLayout,
                crossIcon,
                expired,
                loadingView,
                recyclerView,
                searchContainer,
                searchEditText,
                searchFirstContainer,
                stub,
                swipeRefreshLayout
            )
        }

        /**
         * Returns Nothing because it always throws, which lets it sit on the right of ?: in the
         * lookups. getResourceName gives the full package:type/entry name, so the message says
         * which view was absent.
         */
        private fun missing(
            rootView: View,
            id: Int
        ): Nothing {
            val name = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
    }
}
