/*
 * Requests the first page of users of one type, with an optional query and a page size.
 */
package evrabex

import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

data class LoadAction(
    val userType: VkUserTypeModel,
    val query: String?,
    val count: Int
) : UserListAction {
    override fun toString(): String = "Load(type=$userType, query=$query, count=$count)"
}
