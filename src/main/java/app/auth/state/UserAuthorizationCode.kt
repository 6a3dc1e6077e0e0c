/*
 * AuthEffect carrying the code that AuthStore launches on the IO dispatcher.
 */
package app.auth.state

data class UserAuthorizationCode(
    val code: String,
) : AuthEffect
