/*
 * Paginated-list action that carries the pagination list model from a finished load.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel

internal data class ModelListLoadComplete(
    val paginationListModel: VkUserPaginationListModel
) : PaginatedListAction
