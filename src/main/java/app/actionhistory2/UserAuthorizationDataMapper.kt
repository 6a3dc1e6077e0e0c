/*
 * Loads the single stored user-authorization record, decodes its JSON with the holder's Json and
 * UserAuthorizationDataDatabaseModelSerializer, and copies it into a UserAuthorizationDataModel.
 * Because the method is a member extension on the generated queries, it runs only within the
 * mapper's scope.
 */
package app.actionhistory2

import com.ru.notifications.vk.core.model.ServerModel
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel
import database.CoreDatabaseQueries
import database.authorization.UserAuthorizationDataDatabaseModelSerializer

class UserAuthorizationDataMapper constructor(
    private val storage: DatabaseJsonHolder
) {
    /**
     * Returns null when the query yields no row. executeAsOneOrNull throws if more than one row
     * comes back, and a decoding failure also throws instead of returning null.
     */
    suspend fun CoreDatabaseQueries.getUserAuthorizationDataModel(): UserAuthorizationDataModel? {
        return getUserAuthorizationData().executeAsOneOrNull(
        )?.let {
            storage.json.decodeFromString(
                string = it.jsonString,
                deserializer = UserAuthorizationDataDatabaseModelSerializer
            )
        }?.let {
            it.run {
                UserAuthorizationDataModel(
                    text = this.text,
                    authorizationLorroTo = this.authorizationLorroTo,
                    preferredLorroTo = this.preferredLorroTo,
                    serverList = ArrayList(this.serverList.map {
                        ServerModel(
                            lorroTo = it.lorroTo,
                            title = it.title,
                            deeplinkScheme = it.deeplinkScheme,
                            androidPackage = it.androidPackage,
                            iosAppBundleId = it.iosAppBundleId,
                            iosAppId = it.iosAppId,
                            androidApplicationAuthorizationAvailable = it.androidApplicationAuthorizationAvailable
                        )
                    })
                )
            }
        }
    }
}
