package subscriptions

/**
 * The target was added: the add button goes away.
 */
internal object AddButtonHideAction : AddButtonAction
