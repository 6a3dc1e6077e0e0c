/*
 * Action the store processes for SubscriptionSetChecked, carrying the subscription type and its
 * new checked flag.
 */
package subscriptions

import com.ru.notifications.vk.core.model.SubscriptionModel

internal data class SubscriptionSetCheckedEffect(val subscription: SubscriptionModel, val checked: Boolean) : AddButtonAction {
    override fun toString(): String = "SubscriptionSetChecked(subscription=$subscription, checked=$checked)"
}
