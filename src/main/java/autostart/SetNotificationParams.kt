/*
 * Which notification switch to set, and to what.
 */
package autostart

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel

data class SetNotificationParams(
    val type: InternalNotificationSettingTypeModel,
    val enabled: Boolean,
) {
    /**
     * Prints as Parameters(...), not the class name.
     */
    override fun toString(): String = "Parameters(type=$type, enabled=$enabled)"
}
