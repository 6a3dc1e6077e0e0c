/*
 * Header row in the target settings list, tied to one subscription.
 */
package com.ru.notifications.vk.core.model.targetsetting

import com.ru.notifications.vk.core.model.SubscriptionModel

class HeaderTargetSettingModel(
    val subscription: SubscriptionModel
) : TargetSettingModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderTargetSettingModel) return false
        // Equality is by subscription identity, not content; hashCode stays consistent since
        // identical references hash alike.
        return subscription === other.subscription
    }

    override fun hashCode(): Int {
        return subscription.hashCode()
    }

    override fun toString(): String {
        return "HeaderTargetSettingModel(subscription=$subscription)"
    }
}
