package usersbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.evrabex.R

/**
 * View binding of R.layout.fragment_vk_users (the VK user picker): the search field, its clear
 * button and the pull-to-refresh list.
 */
class VkUsersBinding(
    private val rootView: RelativeLayout,
    val searchInput: EditText,
    val clearButton: ImageView,
    val refreshLayout: SwipeRefreshLayout,
    val recycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VkUsersBinding {
            val root = inflater.inflate(R.layout.fragment_vk_users, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        fun bind(view: View): VkUsersBinding = VkUsersBinding(
            view as RelativeLayout,
            view.findViewById<EditText>(R.id.search_input)!!,
            view.findViewById<ImageView>(R.id.clear_button)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!,
            view.findViewById<RecyclerView>(R.id.recycler)!!,
        )
    }
}
