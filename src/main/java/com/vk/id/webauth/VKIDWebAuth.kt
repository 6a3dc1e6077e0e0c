package com.vk.id.webauth

import android.net.Uri
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.asKotlinRandom

internal object VKIDWebAuth {

    /**
     * Each call makes a fresh verifier and state. Keep the returned session until its redirect is
     * parsed, because parseRedirect needs both.
     */
    fun buildAuthSession(
        clientId: String,
        redirectUri: String,
        scopes: Set<String>,
    ): WebAuthSession {
        val codeVerifier = generateCodeVerifier()
        // The challenge must come from this exact verifier. Only the challenge goes into the URL;
        // the verifier stays in the session.
        val codeChallenge = deriveCodeChallenge(codeVerifier)
        val state = generateState()

        val authUrl = buildAuthUri(
            clientId = clientId,
            redirectUri = redirectUri,
            codeChallenge = codeChallenge,
            state = state,
            scopes = scopes,
        )

        return WebAuthSession(
            authUrl = authUrl.toString(),
            codeVerifier = codeVerifier,
            state = state,
            clientId = clientId,
            redirectUri = redirectUri,
        )
    }

    private val isAuthInProgress = AtomicBoolean(false)

    /**
     * Generates a cryptographically random code_verifier for PKCE.
     * Returns a 43-character base64url string derived from 32 random bytes.
     */
    private fun generateCodeVerifier(): String {
        val bytes = ByteArray(32)
        // 32 bytes encode to 43 characters: 32 * 4 / 3 = 42.67, rounded up because padding is
        // dropped.
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Derives the code_challenge from a code_verifier using SHA-256.
     * code_challenge = BASE64URL_NO_PADDING(SHA256(code_verifier))
     */
    private fun deriveCodeChallenge(codeVerifier: String): String {
        // SHA-256 yields 32 bytes, which encode to 43 base64url characters without padding.
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Generates a cryptographically random state parameter for CSRF protection.
     * Returns a 32-character alphanumeric string.
     */
    private fun generateState(): String {
        // There are 62 symbols, so 32 draws give about 32 * 5.95 = 190 bits of randomness.
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val random = SecureRandom().asKotlinRandom()
        return (1..32).map { chars.random(random) }.joinToString("")
    }

    /**
     * Builds the web authorization URL.
     *
     * The scope parameter is added only when scopes are not empty.
     */
    private fun buildAuthUri(
        clientId: String,
        redirectUri: String,
        codeChallenge: String,
        state: String,
        scopes: Set<String>,
    ): Uri {
        val builder = Uri.Builder()
            .scheme("https")
            .authority("id.vk.ru")
            .path("/authorize")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("code_challenge_method", "s256")
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("state", state)
            .appendQueryParameter("sdk_type", "vkid")
            .appendQueryParameter("v", "2.6.0")

        // The set's iteration order fixes the order of the words, e.g. {"email", "phone"} becomes
        // "email phone".
        if (scopes.isNotEmpty()) {
            builder.appendQueryParameter("scope", scopes.joinToString(" "))
        }

        return builder.build()
    }
}
