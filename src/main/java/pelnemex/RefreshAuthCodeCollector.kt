/*
 * Gets a code from the repository's fetchAuthorizationCode and emits it unchanged; if that call
 * throws, nothing is emitted.
 */
package pelnemex

import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel
import kotlinx.coroutines.flow.FlowCollector

class RefreshAuthCodeCollector(
    private val useCase: RefreshAuthCodeUseCase,
) {
    public suspend fun collect(
        savedFlow: FlowCollector<UserAuthorizationCodeDataModel>,
    ) {
        val result = useCase.repository.fetchAuthorizationCode()

        savedFlow.emit(result)
    }
}
