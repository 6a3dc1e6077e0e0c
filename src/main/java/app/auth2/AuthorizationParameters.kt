/*
 * Holds the six string values that AuthorizeFlow passes to the repository's fetchUserByDetails
 * call.
 */
package app.auth2

data class AuthorizationParameters(
    val lorroTo: String,
    val code: String,
    val codeVerifier: String,
    val redirectUri: String,
    val deviceId: String,
    val state: String,
) {
    /**
     * Replaces the generated toString so the output is labelled Parameters rather than the class
     * name; the field order stays the same.
     */
    override fun toString() =
        "Parameters(lorroTo=$lorroTo, code=$code, codeVerifier=$codeVerifier, " +
            "redirectUri=$redirectUri, deviceId=$deviceId, state=$state)"
}
