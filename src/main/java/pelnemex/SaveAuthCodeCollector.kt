/*
 * Builds a database model from the parameters, writes it with retry through the repository, then
 * emits Unit.
 */
package pelnemex

import app.actionhistory2.ReplaceCacheUpdate
import database.CoreDatabaseQueries
import kotlinx.coroutines.flow.FlowCollector
import model.companion.UserAuthorizationCodeDataDatabaseModel

class SaveAuthCodeCollector(
    private val useCase: SaveAuthCodeUseCase,
    private val parameters: AuthCodeParameters,
) {
    public suspend fun collect(
        savedFlow: FlowCollector<Unit>,
    ) {
        // Only the text field is copied into the database model.
        val dbModel = with(parameters.model) {
            UserAuthorizationCodeDataDatabaseModel(
                text = text,
            )
        }

        with(useCase.repository) {
            // The emit follows this call, so a write that throws emits nothing; the cast fits
            // ReplaceCacheUpdate to the query-block type that runWithRetry takes.
            database.runWithRetry(
                ReplaceCacheUpdate(this, dbModel, null) as suspend (CoreDatabaseQueries) -> Any,
                scope,
            )
        }

        savedFlow.emit(Unit)
    }
}
