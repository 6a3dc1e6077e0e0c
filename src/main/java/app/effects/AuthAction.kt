package app.effects

import app.store.Action

/**
 * Work the authorization store hands to its middlewares (CacheLoad, Load, UserAuthorizationAction).
 */
interface AuthAction : Action
