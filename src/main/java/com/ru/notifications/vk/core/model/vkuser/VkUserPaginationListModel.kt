package com.ru.notifications.vk.core.model.vkuser

/**
 * One page of the VK user search plus the server's totalCount, kept apart from list.size.
 */
data class VkUserPaginationListModel(
    val list: List<VkUserModel>,
    val totalCount: Long,
)
