package app.effects

/**
 * First load of the dialog: loads the cached and then the fresh data.
 */
object FirstLoad : UserAuthorizationSource
