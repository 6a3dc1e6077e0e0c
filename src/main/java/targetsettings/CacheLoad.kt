/*
 * Asks for the stored settings of one type for one target id.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class CacheLoad(
    val type: TargetSettingTypeModel,
    val targetId: String
) : SettingRequest
