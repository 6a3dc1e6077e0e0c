/*
 * Wraps one VkUserPaginationListModel as an ItemsAction, compared by value as a data class.
 */
package app.reducers

import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel

data class ModelListLoadComplete(
    val paginationListModel: VkUserPaginationListModel
) : ItemsAction
