/*
 * Translates the tab into a one-letter type code, passes query and paging through unchanged, and
 * converts each response body with toResult.
 */
package app.history4

import app.auth.UserListFetcher
import app.results.toResult
import app.vk.model.VkUserListGetParametersApiModel
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel

class VkUserRepository(private val api: UserListFetcher) {

    suspend fun loadUserTypeStatus(
        tab: VkUserTypeModel,
        query: String,
        page: Int,
        count: Int
    ) = api.fetchUserList(
        VkUserListGetParametersApiModel(
            type = when (tab) {
                // The when has no else branch, so a new VkUserTypeModel value must be given a code
                // here before this compiles.
                VkUserTypeModel.FRIEND -> "f"
                VkUserTypeModel.USER -> "u"
            },
            query = query,
            page = page,
            count = count
        )
    ).data.toResult()

    suspend fun loadUnreadCount() = api.fetchOldUserList().data.toResult()
}
