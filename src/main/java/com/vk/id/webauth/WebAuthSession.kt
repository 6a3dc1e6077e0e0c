/*
 * Holds the authorization URL with the verifier, state, client id and redirect URI.
 */
package com.vk.id.webauth

internal data class WebAuthSession(
    val authUrl: String,
    val codeVerifier: String,
    val state: String,
    val clientId: String,
    val redirectUri: String,
)
