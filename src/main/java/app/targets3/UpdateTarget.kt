/*
 * Asks TargetListStore to refresh one target through a no-delay LoadUpdate.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class UpdateTarget(val model: TargetModel) : SettingsEvent
