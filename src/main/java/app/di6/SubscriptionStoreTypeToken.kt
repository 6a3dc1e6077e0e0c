package app.di6

import org.kodein.type.TypeReference as r_2
import subscriptions.SubscriptionStore

/**
 * Token for nullable SubscriptionStore; the Int constructor ignores its argument.
 */
internal class SubscriptionStoreTypeToken() : r_2<SubscriptionStore?>() {
    constructor(i: Int) : this()
}
