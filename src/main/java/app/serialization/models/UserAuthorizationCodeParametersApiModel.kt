package app.serialization.models

/**
 * The property is read and written as element "c", so renaming it leaves the wire key unchanged.
 */
@rz.h
data class UserAuthorizationCodeParametersApiModel(
    val code: String
) {
    companion object;
}
