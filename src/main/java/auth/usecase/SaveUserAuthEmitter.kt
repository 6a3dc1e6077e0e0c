/*
 * Stores the model from the parameters in the database, then emits Unit to signal that the write
 * is done. The model and each of its servers are copied field by field into their database models.
 * The write runs as a ReplaceCacheItemUpdate, passed to the database's runWithRetry together with
 * the repository's observer.
 */
package auth.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.actionhistory2.ReplaceCacheItemUpdate
import database.CoreDatabaseQueries
import app.serializers.extra.ServerDatabaseModel
import database.authorization.UserAuthorizationDataDatabaseModel

class SaveUserAuthEmitter(
    private val useCase: UserAuthUseCase,
    private val parameters: UserAuthParameters,
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val repository = useCase.repository
        val item = parameters.model
        // Converts the model and its servers to their database form
        val databaseModel = UserAuthorizationDataDatabaseModel(
            text = item.text,
            authorizationLorroTo = item.authorizationLorroTo,
            preferredLorroTo = item.preferredLorroTo,
            serverList = item.serverList.map {
                ServerDatabaseModel(
                    it.lorroTo,
                    it.title,
                    it.deeplinkScheme,
                    it.androidPackage,
                    it.iosAppBundleId,
                    it.iosAppId,
                    it.androidApplicationAuthorizationAvailable
                )
            },
        )
        // The unchecked cast hands the update object to runWithRetry as a suspend function over
        // CoreDatabaseQueries.
        @Suppress("UNCHECKED_CAST")
        repository.database.runWithRetry(
            ReplaceCacheItemUpdate(repository, databaseModel, null) as suspend (CoreDatabaseQueries) -> Any,
            repository.observer
        )
        // Reached only after runWithRetry returns without throwing.
        collector.emit(Unit)
    }
}
