package app.subscriptions

/** An error text of the subscriptions screen (ModelFactory index 13). */
data class SubscriptionsErrorMessage(val message: String)
