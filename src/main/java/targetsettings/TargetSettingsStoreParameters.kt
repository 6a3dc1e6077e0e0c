/*
 * Store inputs: each load and save request uses this type and the target model's id.
 */
package targetsettings

import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

internal data class TargetSettingsStoreParameters(
    val type: TargetSettingTypeModel,
    val targetModel: TargetModel
)
