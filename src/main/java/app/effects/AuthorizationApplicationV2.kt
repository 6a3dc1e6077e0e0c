/*
 * Effect carrying a lorroTo, dispatched when the store handles AuthorizeViaApplication.
 */
package app.effects

data class AuthorizationApplicationV2(
    val lorroTo: String,
) : AuthorizationEffect()
