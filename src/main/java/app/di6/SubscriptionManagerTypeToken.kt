/*
 * Kodein type reference capturing the nullable SubscriptionManager type; the Int constructor
 * ignores its argument.
 */
package app.di6

import org.kodein.type.TypeReference
import subscriptions.SubscriptionManager

class SubscriptionManagerTypeToken() : TypeReference<SubscriptionManager?>() {
    constructor(i: Int) : this()
}
