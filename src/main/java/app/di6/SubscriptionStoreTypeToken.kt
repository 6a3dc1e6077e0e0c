/*
 * Kodein type reference capturing the nullable SubscriptionStore type; the Int constructor ignores
 * its argument.
 */
package app.di6

import org.kodein.type.TypeReference
import subscriptions.SubscriptionStore

internal class SubscriptionStoreTypeToken() : TypeReference<SubscriptionStore?>() {
    constructor(i: Int) : this()
}
