package authoutcome

import authresult.AuthorizationResult

/** The VK sign-in redirect: the code and the session values the server needs with it. */
data class AuthorizationCodeReceived(
    val code: String,
    val state: String,
    val deviceId: String,
    val codeVerifier: String,
    val redirectUri: String,
) : AuthorizationResult

/** The sheet closed without a code or an error. */
object AuthorizationCancelled : AuthorizationResult

/** The VK side answered with an error. */
data class AuthorizationFailed(val message: String) : AuthorizationResult
