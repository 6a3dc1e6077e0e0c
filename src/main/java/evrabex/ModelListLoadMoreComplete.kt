/*
 * Paginated-list action that carries the pagination list model from a finished load of a further
 * page.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel

internal data class ModelListLoadMoreComplete(
    val paginationListModel: VkUserPaginationListModel
) : PaginatedListAction
