/*
 * Outcome of parsing a redirect: Success carries the code and state with the session's verifier,
 * client, redirect URI and device id, Error a message.
 */
package com.vk.id.webauth

internal sealed class WebAuthRedirectResult {
    data class Success(
        val code: String,
        val codeVerifier: String,
        val state: String,
        val clientId: String,
        val redirectUri: String,
        val deviceId: String,
    ) : WebAuthRedirectResult()

    data class Error(val message: String) : WebAuthRedirectResult()
}
