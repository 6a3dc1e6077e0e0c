/*
 * Carries a subscription and a target model that TargetListStore turns into a
 * TargetSubscriptionEnable effect.
 */
package app.targets3

import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel

internal data class TargetSubscriptionEnable2(
    val subscription: SubscriptionModel,
    val model: TargetModel
) : SettingsEvent {

    /**
     * Combines the same two fields that equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int = model.hashCode() * 31 + subscription.hashCode()

    override fun toString(): String = "TargetSubscriptionEnable(model=$model, subscription=$subscription)"
}
