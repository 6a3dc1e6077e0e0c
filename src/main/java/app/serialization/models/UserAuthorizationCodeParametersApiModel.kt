/*
 * Carries a single code string, written under the key "c" by its serializer.
 */
package app.serialization.models

@kotlinx.serialization.Serializable(with = UserAuthorizationCodeParametersApiModelSerializer::class)
data class UserAuthorizationCodeParametersApiModel(
    val code: String
) {
    companion object;
}
