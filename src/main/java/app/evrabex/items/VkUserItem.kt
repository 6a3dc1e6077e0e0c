package app.evrabex.items

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding2.ItemViewBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.evrabex.R
import ui.binding.BaseImageItem

/**
 * A row of the VK user picker, built from R.layout.item_vk_user: the user's photo, name and
 * address. A tap on it goes to EvraBexClickHandler.
 */
class VkUserItem(val model: VkUserModel) : BaseImageItem(
    R.layout.item_vk_user,
    true,
    model
) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ItemViewBinding
        bindImage(binding.avatar, model.photo)
        binding.title.text = "${model.firstName} ${model.lastName}"
        binding.subtitle.text = model.displayName
    }

    /**
     * Looks up each required child in turn; id tracks the latest lookup so a failure names the
     * missing view.
     */
    override fun createViewBinding(view: View): ItemViewBinding {
        var id = R.id.container
        val container = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
        if (container != null) {
            id = R.id.title
            val title = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
            if (title != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                if (subtitle != null) {
                    id = R.id.image
                    val image = ViewBindings.findChildViewById<View>(view, id) as RoundedImageView?
                    if (image != null) {
                        return ItemViewBinding(view as FrameLayout, container, title, subtitle, image)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
