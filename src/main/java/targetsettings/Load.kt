/*
 * Request for a target's settings from the server; queued after CacheLoad.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class Load(
    val type: TargetSettingTypeModel,
    val targetId: String
) : SettingRequest
