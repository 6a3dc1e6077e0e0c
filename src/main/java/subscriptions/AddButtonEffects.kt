package subscriptions

import app.store.ItemProvider

/*
 * One-off effects of SubscriptionStore for the add sheet.
 */

/** The target was added; the sheet closes. */
internal object TargetAdded : ItemProvider

/** The add request failed. */
internal data class AddActionError(val reason: Any) : ItemProvider

internal object Failure

internal object NoConnectionActionError : ItemProvider
