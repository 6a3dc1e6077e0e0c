/*
 * Settings action pairing a delayBeforeStart value with a list of TargetIdUpdatedModel entries.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetIdUpdatedModel

internal data class LoadUpdate(
    val delayBeforeStart: Long,
    val targetIdUpdatedList: List<TargetIdUpdatedModel>,
) : SettingsAction
