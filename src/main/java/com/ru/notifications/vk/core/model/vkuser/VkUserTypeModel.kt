package com.ru.notifications.vk.core.model.vkuser

/**
 * Which VK users the user picker lists: the account's friends ("f") or a search over all users ("u").
 */
enum class VkUserTypeModel {
    FRIEND,
    USER
}
