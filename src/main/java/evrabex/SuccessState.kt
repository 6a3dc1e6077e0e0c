/*
 * Paginated-list state holding the loaded users and the active query. UserListStore reads the
 * query, the list size and isLoading from it.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserModel

internal data class SuccessState(
    val query: String?,
    val modelList: List<VkUserModel>,
    val isRefreshing: Boolean,
    val isLoading: Boolean
) : PaginatedListState {
    override fun toString(): String =
        "Success(query=$query, modelList=$modelList, isRefreshing=$isRefreshing, isLoading=$isLoading)"
}
