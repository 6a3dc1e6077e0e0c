/*
 * Requests a further page of users, where the store computes page as the loaded item count divided
 * by count.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

data class LoadMoreAction(
    val userType: VkUserTypeModel,
    val query: String?,
    val page: Int,
    val count: Int
) : UserListAction {
    override fun toString(): String = "LoadMore(type=$userType, query=$query, page=$page, count=$count)"
}
