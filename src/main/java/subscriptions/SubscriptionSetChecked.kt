/*
 * Event toggling one subscription type; the store forwards it as SubscriptionSetCheckedEffect.
 */
package subscriptions

import com.ru.notifications.vk.core.model.SubscriptionModel

internal data class SubscriptionSetChecked(val subscription: SubscriptionModel, val checked: Boolean) : AddButtonEvent
