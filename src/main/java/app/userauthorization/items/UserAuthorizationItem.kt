package app.userauthorization.items

import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * A row of the sign-in sheet: the model it shows.
 */
open class UserAuthorizationItem(val payload: UserAuthorizationItemModel)
