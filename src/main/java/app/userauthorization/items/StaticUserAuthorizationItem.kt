package app.userauthorization.items

import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * A row that only shows its model (description, dividers), drawn with [layout].
 */
class StaticUserAuthorizationItem(
    val layout: Int,
    val spanSize: Int,
    model: UserAuthorizationItemModel,
    val itemType: Int,
    val hasText: Boolean,
) : UserAuthorizationItem(layout, model)
