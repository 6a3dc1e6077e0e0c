/*
 * Carries the store from which the invoke extension reads users of one type.
 */
package app.usersearch

import app.actionhistory2.TargetStoreModule
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import domain.UseCase

internal class UserTypeUseCase(
    val repository: TargetStoreModule,
) : UseCase<List<VkUserModel>, TypeParameters>()
