package subscriptions

/**
 * Start of the sheet: the list of subscriptions to tick is built.
 */
internal object TimeSource : AddButtonEvent
