package app.usersearch

import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow emitting one page from loadUserTypeStatus; repository exceptions propagate to the
 * collector.
 */
internal operator fun UserSearchUseCase.invoke(
    parameters: UserSearchParameters
): Flow<List<VkUserModel>> = flow {
    val value = repository.loadUserTypeStatus(
        type = parameters.type,
        query = parameters.query,
        page = parameters.page,
        count = parameters.count
    )

    emit(value)
}
