package subscriptions

/**
 * The add request starts: the sheet shows as loading with what it holds.
 */
internal object UserAuthorizationSource : AddButtonAction
