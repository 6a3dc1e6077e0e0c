/*
 * Setting entry pairing an id and subscription with enabled and available flags, compared by
 * value.
 */
package com.ru.notifications.vk.core.model.targetsetting

import com.ru.notifications.vk.core.model.SubscriptionModel

data class SettingTargetSettingModel<ID : TargetSettingIdModel>(
    val id: TargetSettingIdModel,
    val subscription: SubscriptionModel,
    val enabled: Boolean,
    val available: Boolean
) : TargetSettingModel()
