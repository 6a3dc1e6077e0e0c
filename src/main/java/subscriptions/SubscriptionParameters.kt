package subscriptions

/**
 * The link the sheet was opened with; null when none.
 */
internal data class SubscriptionParameters(val link: String?)
