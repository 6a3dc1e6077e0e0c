/*
 * Turns authorization inputs into a UserModel through AuthorizationClient, either from a single
 * code or from a full parameter set. Each method builds a request parameter model, sends it, reads
 * response.data and maps the same six fields, converting sex with toSexModel. The two paths differ
 * only in the request model and the client method they call.
 */
package app.history4

import app.auth.AuthorizationClient
import app.serialization.models.UserAuthorizationCodeParametersApiModel
import app.serialization.models.UserAuthorizationParametersV2ApiModel
import usermappers.toSexModel
import com.ru.notifications.vk.core.model.user.UserModel

class UserRepository(private val api: AuthorizationClient) {

    /**
     * code is sent as given, because no check runs before the request.
     */
    suspend fun fetchUser(code: String): UserModel {
        val params = UserAuthorizationCodeParametersApiModel(code)
        val response = api.requestAuthorizationCode(params)
        val apiModel = response.data
        // fetchUserByDetails repeats this field mapping, so any change to UserModel fields must be
        // made in both builders.
        return UserModel(
            id = apiModel.id,
            screenName = apiModel.screenName,
            firstName = apiModel.firstName,
            lastName = apiModel.lastName,
            sex = apiModel.sex.toSexModel(),
            photo = apiModel.photo
        )
    }


    /**
     * Every argument is forwarded unchanged, so callers must validate before calling.
     */
    suspend fun fetchUserByDetails(
        lorroTo: String,
        code: String,
        codeVerifier: String,
        redirectUri: String,
        deviceId: String,
        state: String
    ): UserModel {
        // All six parameters are Strings, so a caller passing them in the wrong order still
        // compiles; the named arguments here only keep this mapping itself aligned.
        val params = UserAuthorizationParametersV2ApiModel(
            lorroTo = lorroTo,
            code = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            deviceId = deviceId,
            state = state
        )
        val response = api.requestAuthorization(params)
        val apiModel = response.data
        return UserModel(
            id = apiModel.id,
            screenName = apiModel.screenName,
            firstName = apiModel.firstName,
            lastName = apiModel.lastName,
            sex = apiModel.sex.toSexModel(),
            photo = apiModel.photo
        )
    }
}
