/*
 * Event with six string fields that the store copies in order into a UserAuthorizationResultModel.
 */
package app.effects

data class UserAuthorizationV2Request(
    val lorroTo: String,
    val code: String,
    val codeVerifier: String,
    val redirectUri: String,
    val deviceId: String,
    val state: String,
) : UserAuthorizationSource {
    /**
     * Its label reads UserAuthorizationV2, not the class name.
     */
    override fun toString(): String =
        "UserAuthorizationV2(lorroTo=$lorroTo, code=$code, codeVerifier=$codeVerifier, " +
            "redirectUri=$redirectUri, deviceId=$deviceId, state=$state)"
}
