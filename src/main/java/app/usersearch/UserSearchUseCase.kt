/*
 * Carries the repository that the invoke extension uses to load pages of users for a search.
 */
package app.usersearch

import app.history4.VkUserRepository
import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel
import domain.UseCase

internal class UserSearchUseCase(
    val repository: VkUserRepository
) : UseCase<VkUserPaginationListModel, UserSearchParameters>()
