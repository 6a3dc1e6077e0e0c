/*
 * Describes one page of a user search. toString prints it under the name Parameters rather than
 * the class name.
 */
package app.usersearch

import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

data class UserSearchParameters(
    val type: VkUserTypeModel,
    val query: String?,
    val page: Int,
    val count: Int
) {
    override fun toString() = "Parameters(type=$type, query=$query, page=$page, count=$count)"
}
