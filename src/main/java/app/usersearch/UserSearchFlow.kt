/*
 * Invoking the use case gives a cold flow that loads one page of users and emits it once. A null
 * query is sent as an empty string, and each collection repeats the load.
 */
package app.usersearch

import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal operator fun UserSearchUseCase.invoke(
    parameters: UserSearchParameters
): Flow<VkUserPaginationListModel> = flow {
    val value = repository.loadUserTypeStatus(
        tab = parameters.type,
        query = parameters.query.orEmpty(),
        page = parameters.page,
        count = parameters.count
    )

    emit(value)
}
