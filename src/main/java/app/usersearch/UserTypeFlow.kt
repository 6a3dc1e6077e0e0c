/*
 * Invoking the use case gives a cold flow that reads the stored users of the given type and emits
 * that list once.
 */
package app.usersearch

import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal operator fun UserTypeUseCase.invoke(
    parameters: TypeParameters,
): Flow<List<VkUserModel>> = flow {
    val value = repository.selectVkUserList(parameters.type)
    emit(value)
}
