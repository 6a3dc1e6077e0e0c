/*
 * Reads the stored user authorization code row, if there is one, and decodes its JSON into a model
 * holding only the text.
 */
package app.actionhistory2

import app.data.mapping.CursorMapper
import app.serializers.extra.StringIdJsonStringInternalDatabaseModel
import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel
import database.CoreDatabaseQueries
import database.VkUserQuery
import model.companion.UserAuthorizationCodeDataDatabaseModel
import model.companion.UserAuthorizationCodeDataDatabaseModelSerializer

class UserAuthorizationCodeCollector(
    private val value: CoreDatabaseQueries,
    private val repository: SolroToRepository
) {
    suspend fun collect(): UserAuthorizationCodeDataModel? {
        // A null row ends the let with null. A non-null row of another type fails the cast to
        // StringIdJsonStringInternalDatabaseModel with ClassCastException.
        return VkUserQuery(value, CursorMapper(12)).executeAsOneOrNull().let { model ->
            val actionHandler =
                model as StringIdJsonStringInternalDatabaseModel? ?: return@let null
            // Decodes with the explicit serializer and the repository's codec. Malformed JSON
            // throws out of collect rather than returning null.
            val userAuthorizationCodeData =
                repository.json.decodeFromString<UserAuthorizationCodeDataDatabaseModel>(
                    UserAuthorizationCodeDataDatabaseModelSerializer, actionHandler.jsonString
                )
            UserAuthorizationCodeDataModel(userAuthorizationCodeData.text)
        }
    }
}
