package app.results

import api.model.PaginationListApiModel
import app.vk.model.VkUserApiModel
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel

/**
 * A page of the server's VK users as the user search shows it: the users and the server's total.
 */
fun PaginationListApiModel<VkUserApiModel>.toResult(): VkUserPaginationListModel = VkUserPaginationListModel(
    list = list.map { it.toResult() },
    totalCount = totalCount,
)

fun VkUserApiModel.toResult(): VkUserModel = VkUserModel(
    id = id,
    screenName = screenName,
    firstName = firstName,
    lastName = lastName,
    sex = when (sex) {
        "m" -> SexModel.MALE
        "f" -> SexModel.FEMALE
        else -> SexModel.UNDEFINED
    },
    photo = photo,
)
