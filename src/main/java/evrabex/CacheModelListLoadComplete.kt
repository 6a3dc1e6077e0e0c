/*
 * Paginated-list action that wraps a list of user models, where entries may be null.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserModel

internal data class CacheModelListLoadComplete(
    val modelList: List<VkUserModel?>
) : PaginatedListAction
