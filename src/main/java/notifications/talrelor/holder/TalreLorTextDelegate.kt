/*
 * Binds one title text for one of two row kinds, chosen by selector: 0 means a header row with
 * HeaderBinding and HeaderTalreLorItemModel, and any other value means a value row with
 * ValueBinding and ValueTalreLorItemModel. selector is fixed for each instance, so the binding
 * createViewHolder builds is the type bind later casts to. An item of the other model type makes
 * bind throw.
 */
package notifications.talrelor.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.bindings.HeaderBinding
import app.ui.bindings.ValueBinding
import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.feature.talrelor.R

class TalreLorTextDelegate(
    delegateType: Int,
    showFlowOnClick: Boolean,
    item: Any?,
    private val selector: Int,
) : DetailedCacheItem(delegateType, item, showFlowOnClick) {
    override fun bind(
        viewBinding: ViewBinding,
        position: Int,
    ) {
        // The selector values here must match those in createViewHolder; 1, -1 or any other
        // nonzero value all take the value branch.
        when(selector) {
            0 -> {
                val binder = viewBinding as HeaderBinding
                binder.title.text = (item as HeaderTalreLorItemModel).text
            }
            else -> {
                val binder = viewBinding as ValueBinding
                binder.title.text = (item as ValueTalreLorItemModel).text
            }
        }
    }

    override fun createViewHolder(view: View): ViewBinding {
        when(selector) {
            0-> {
                // The root must be a RelativeLayout. It is passed both as the binding's root and
                // as its second argument.
                val rootView = view as RelativeLayout
                val id = R.id.title
                val titleView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                // A missing title view fails at once with its resource name instead of failing
                // later in bind.
                if (titleView == null) {
                    val name = view.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + name)
                }

                return HeaderBinding(
                    rootView,
                    rootView,
                    titleView,
                )
            }
            else-> {
                val rootView = view as RelativeLayout
                val id = R.id.title
                val titleView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (titleView == null) {
                    val name = view.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + name)
                }

                return ValueBinding(
                    rootView,
                    rootView,
                    titleView,
                )
            }
        }
    }
}
