/*
 * Fetches authorization code data from the injected FetchStateMachine and wraps only the
 * response's text field in a UserAuthorizationCodeDataModel.
 */
package app.history4

import app.auth.FetchStateMachine
import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel

class AuthorizationCodeRepository(private val api: FetchStateMachine)   {

    suspend fun fetchAuthorizationCode(): UserAuthorizationCodeDataModel {
        val response = api.getData()
        val apiModel = response.data
        return UserAuthorizationCodeDataModel(apiModel.text)
    }
}
