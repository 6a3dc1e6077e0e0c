/*
 * Adds an abstract lorroTo string to text items, so subclasses expose both values.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

sealed class LorroToUserAuthorizationItemModel : TextUserAuthorizationItemModel() {
    abstract val lorroTo: String
}
