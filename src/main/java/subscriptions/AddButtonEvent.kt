package subscriptions

import app.store.StoreEvent

/**
 * Event of SubscriptionStore.
 */
internal interface AddButtonEvent : StoreEvent
