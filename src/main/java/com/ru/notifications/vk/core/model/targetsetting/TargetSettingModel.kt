/*
 * Sealed base for the header and setting target setting models.
 */
package com.ru.notifications.vk.core.model.targetsetting

sealed class TargetSettingModel
