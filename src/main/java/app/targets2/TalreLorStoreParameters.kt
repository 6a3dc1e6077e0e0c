/*
 * Holds the TargetModel a TargetStore is built for; its id drives loading.
 */
package app.targets2

import com.ru.notifications.vk.core.model.target.TargetModel

data class TalreLorStoreParameters(
    val targetModel: TargetModel,
)
