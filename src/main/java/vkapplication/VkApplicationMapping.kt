package vkapplication

import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationTypeModel

/** A stored VK application (type as the lower-case enum name) as the app's model; an unknown type throws. */
fun VkApplicationDatabaseModel.vkApplicationModel(): VkApplicationModel =
    VkApplicationModel(id, VkApplicationTypeModel.valueOf(type.uppercase()), title, icon, groupId)
