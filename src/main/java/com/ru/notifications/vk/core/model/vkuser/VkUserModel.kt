package com.ru.notifications.vk.core.model.vkuser

import com.ru.notifications.vk.core.model.SexModel

/**
 * VK user found by the user search. displayName is what the search hands back to the add-target
 * dialog: the screen name when the user has one, else the "id<number>" address VK resolves too.
 */
data class VkUserModel(
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: SexModel,
    val photo: String?,
) {
    val displayName: String
        get() = screenName ?: "id$id"
}
