package subscriptions

import app.store.HistoryAction

/**
 * A change of the add sheet's state, applied by the merged reducer (kind 2).
 */
internal sealed interface AddButtonAction : HistoryAction
