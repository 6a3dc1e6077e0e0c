package app.userauthorization.items

import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * A row that hands its model to [onClick] when tapped (VK application, VK site, code).
 */
class ClickableUserAuthorizationItem(
    model: UserAuthorizationItemModel,
    val onClick: (Any) -> Any,
) : UserAuthorizationItem(model)
