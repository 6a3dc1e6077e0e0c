package app.history.items2

/**
 * Has no lorroTo field. The store adds it from current state when it builds
 * UserAuthorizationV2.
 */
data class UserAuthorizationCodeEvent(
    val code:String,
    val codeVerifier:String,
    val redirectUri:String,
    val deviceId:String,
    val state:String
):ItemAction {

    // Printed under the same name as the UserAuthorizationV2 effect it leads to.
    override fun toString(): String =
        "UserAuthorizationV2(code=$code, codeVerifier=$codeVerifier, redirectUri=$redirectUri, deviceId=$deviceId, state=$state)"
}
