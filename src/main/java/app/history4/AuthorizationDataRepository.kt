/*
 * Loads authorization data through AuthDataLoader.load and copies its fields into a
 * UserAuthorizationDataModel, converting each server entry with toServerModel.
 */
package app.history4

import app.auth.AuthDataLoader
import mappers.toServerModel
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel

class AuthorizationDataRepository(private val api: AuthDataLoader) {

    suspend fun fetchAuthorizationData(): UserAuthorizationDataModel {
        val response = api.load()
        val apiModel = response.data
        // The server list is rebuilt as a new ArrayList of mapped entries, so an empty list yields
        // an empty ArrayList.
        return UserAuthorizationDataModel(
            text = apiModel.text,
            authorizationLorroTo = apiModel.authorizationLorroTo,
            preferredLorroTo = apiModel.preferredLorroTo,
            serverList = ArrayList(apiModel.serverList.map { it.toServerModel() })
        )
    }
}
