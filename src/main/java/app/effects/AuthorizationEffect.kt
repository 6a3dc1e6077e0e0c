package app.effects

import app.store.ItemProvider

/**
 * One-off effect of the authorization store for its dialog.
 */
abstract class AuthorizationEffect : ItemProvider
