package subscriptions

/**
 * The add button was pressed: the target is added with the link and the ticked subscriptions.
 */
internal object AddClicked : AddButtonEvent
