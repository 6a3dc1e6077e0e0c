/*
 * Settings action pairing a SubscriptionModel with a TargetModel; hashing and printing both take
 * model first.
 */
package app.targets3

import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel

internal data class TargetSubscriptionEnable(
    val subscription: SubscriptionModel,
    val model: TargetModel,
) : SettingsAction {
    override fun hashCode(): Int {
        // Same model-first combination as the disable action: model hash 1 and subscription hash 4
        // give 1*31+4=35; both fields also decide equality.
        return model.hashCode() * 31 + subscription.hashCode()
    }

    override fun toString(): String {
        return "TargetSubscriptionEnable(" +
                "model=" + model + ", " +
                "subscription=" + subscription +
                ")"
    }
}
