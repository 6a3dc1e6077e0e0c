package app.userauthorization.items

import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * A text row that hands its model to [onClick] when tapped (VK application, VK site, code).
 */
class ClickableUserAuthorizationItem(
    model: UserAuthorizationItemModel,
    val onClick: (Any) -> Any,
) : UserAuthorizationItem(0, model) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        super.bindViewBinding(viewBinding, position)
        viewBinding.root.setOnClickListener { onClick(model) }
    }
}
