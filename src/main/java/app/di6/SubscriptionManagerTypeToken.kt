package app.di6

import org.kodein.type.TypeReference as r_2
import subscriptions.SubscriptionManager

/**
 * Token for nullable SubscriptionManager; the Int constructor ignores its argument.
 */
class SubscriptionManagerTypeToken() : r_2<SubscriptionManager?>() {
    constructor(i: Int) : this()
}
