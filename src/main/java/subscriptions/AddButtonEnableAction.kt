package subscriptions

/**
 * The add request failed: the sheet is usable again with what it holds.
 */
internal object AddButtonEnableAction : AddButtonAction
