package subscriptions

import app.store.HistoryState

/**
 * State of the add sheet (SubscriptionStore): Loading, Success or AddButtonHidden.
 */
internal sealed interface AddButtonState : HistoryState
