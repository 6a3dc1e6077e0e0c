package com.vk.id.webauth

import android.net.Uri

/**
 * Parses a redirect URI received from the Custom Tab and returns one WebAuthRedirectResult.
 * Checks for OAuth errors, validates state (CSRF protection) and extracts the authorization code.
 *
 * @param uri The redirect URI containing the authorization code and state in query params.
 */
internal fun WebAuthSession.parseRedirect(uri: Uri): WebAuthRedirectResult {
    // Check for OAuth error in redirect
    val error = uri.getQueryParameter("error")
    // This is checked first, so an error redirect wins even when a code is also present.
    if (error != null) {
        val errorDesc = uri.getQueryParameter("error_description")
        return WebAuthRedirectResult.Error("OAuth error: $error ($errorDesc)")
    }

    val code = uri.getQueryParameter("code")
        ?: return WebAuthRedirectResult.Error("Redirect URI missing 'code' parameter")

    val returnedState = uri.getQueryParameter("state")
        ?: return WebAuthRedirectResult.Error("Redirect URI missing 'state' parameter")

    // CSRF protection: verify state matches
    if (returnedState != this.state) {
        // A mismatch rejects the redirect before the code is handed out.
        return WebAuthRedirectResult.Error(
            "State mismatch: expected '${this.state}', got '$returnedState'"
        )
    }

    // A missing device_id becomes an empty string, not an error.
    return WebAuthRedirectResult.Success(
        code = code,
        codeVerifier = codeVerifier,
        state = returnedState,
        clientId = clientId,
        redirectUri = redirectUri,
        deviceId = uri.getQueryParameter("device_id") ?: "",
    )
}
