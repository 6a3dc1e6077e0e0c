package app.auth.state

import app.store.Action

/**
 * Work AuthStore hands to its middlewares: LoadAuthorizationEffect, LoadCacheEffect,
 * UserAuthorizationCode.
 */
interface AuthEffect : Action

/** Load the instruction text from the server (v1/user/authorization/code/data/get). */
object LoadAuthorizationEffect : AuthEffect

/** Load the instruction text kept from an earlier load. */
object LoadCacheEffect : AuthEffect
