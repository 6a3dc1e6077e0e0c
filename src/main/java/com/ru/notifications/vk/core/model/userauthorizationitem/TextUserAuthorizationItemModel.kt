/*
 * Narrows items to those that expose an abstract text string for subclasses to provide.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

sealed class TextUserAuthorizationItemModel : UserAuthorizationItemModel() {
    abstract val text: String
}
