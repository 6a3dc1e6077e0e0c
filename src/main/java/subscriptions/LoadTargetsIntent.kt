package subscriptions

import app.store.Action

/**
 * Builds the subscriptions that may be ticked and the add button for this link
 * (coroutine.resume.SubscriptionListHandler).
 */
internal data class LoadTargetsIntent(val link: String?) : Action
