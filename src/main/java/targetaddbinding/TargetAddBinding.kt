/*
 * Gives the add-by-link dialog typed access to its toolbar, link input, list and add button, built
 * from a CoordinatorLayout root.
 */
package targetaddbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.targetadd.R

/**
 * View binding of R.layout.fragment_dialog_target_add (add a target by link).
 */
class TargetAddBinding(
    private val rootView: CoordinatorLayout,
    val toolbar: Toolbar,
    val input: AppCompatEditText,
    val recycler: RecyclerView,
    val button: AppCompatButton,
) : ViewBinding {

    /**
     * The root is typed as CoordinatorLayout so callers can use it without a cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TargetAddBinding {
            // Inflates detached, with the parent used only for layout params, then attaches by
            // hand when attachToParent is true; a null parent then throws.
            val root = inflater.inflate(R.layout.fragment_dialog_target_add, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Each lookup is asserted non-null, so a layout missing the toolbar, input, recycler or
         * button fails when bound.
         */
        fun bind(view: View): TargetAddBinding = TargetAddBinding(
            view as CoordinatorLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<AppCompatEditText>(R.id.input)!!,
            view.findViewById<RecyclerView>(R.id.recycler)!!,
            view.findViewById<AppCompatButton>(R.id.button)!!,
        )
    }
}
