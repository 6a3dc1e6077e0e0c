/*
 * Reads the saved authorization code inside the repository database's runWithRetry and emits the
 * result, or null, to the given collector.
 */
package pelnemex

import app.actionhistory2.UserAuthorizationCodeCollector
import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel
import kotlinx.coroutines.flow.FlowCollector

class AuthCodeCollector(
    private val useCase: GetAuthCodeUseCase,
) {
    public suspend fun collect(
        savedFlow: FlowCollector<UserAuthorizationCodeDataModel?>,
    ) {
        val result = with(useCase.repository) {
            // A null from collect() becomes Unit, and the as? cast then turns Unit or any
            // non-model result into null.
            database.runWithRetry(
                { queries -> UserAuthorizationCodeCollector(queries, this).collect() ?: Unit },
                scope,
            ) as? UserAuthorizationCodeDataModel
        }

        savedFlow.emit(result)
    }
}
