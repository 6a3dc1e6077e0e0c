package subscriptions

/**
 * The add button is hidden while the target is being added.
 */
internal object AddButtonHidden : AddButtonState
