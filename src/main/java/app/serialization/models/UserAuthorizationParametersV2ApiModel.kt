package app.serialization.models

/**
 * Property names differ from the wire keys. For example, lorroTo is element "vk_a_id".
 */
@kotlinx.serialization.Serializable(with = UserAuthorizationParametersV2ApiModelSerializer::class)
data class UserAuthorizationParametersV2ApiModel(
    val lorroTo: String,
    val code: String,
    val codeVerifier: String,
    val redirectUri: String,
    val deviceId: String,
    val state: String
) {
    companion object;
}
