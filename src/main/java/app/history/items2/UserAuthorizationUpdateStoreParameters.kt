/*
 * Inputs the store reads once to build its initial Success state.
 */
package app.history.items2

import com.ru.notifications.vk.core.model.ServerModel

data class UserAuthorizationUpdateStoreParameters(
    val vkApplicationAvailable:Boolean,
    val info:String,
    val serverModel: ServerModel
)
