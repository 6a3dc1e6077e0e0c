/*
 * Reads the stored user authorization data through a mapper bound to the use case's repository and
 * emits it once to the collector.
 */
package auth.usecase

import app.actionhistory2.UserAuthorizationDataMapper
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel
import kotlinx.coroutines.flow.FlowCollector

class UserAuthEmitter(private val useCase: UserAuthRepositoryUseCase) {

    suspend operator fun invoke(collector: FlowCollector<UserAuthorizationDataModel?>) {
        val repository = useCase.repository
        // Reads the stored data from the repository's database; null when nothing is stored
        val item: UserAuthorizationDataModel? = with(UserAuthorizationDataMapper(repository)) {
            repository.database.openDatabase().getUserAuthorizationDataModel()
        }
        // Emits once per invocation, including when the value is null.
        collector.emit(item)
    }
}
