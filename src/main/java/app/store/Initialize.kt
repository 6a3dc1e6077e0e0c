package app.store

/**
 * The first event a user-authorization dialog sends its store: the authorization store's FirstLoad.
 */
typealias Initialize = app.effects.FirstLoad
