package auth.usecase

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationDataModel
import kotlinx.coroutines.flow.FlowCollector
import repository.ReadAuthorizationDataTask

class UserAuthEmitter(private val useCase: UserAuthRepositoryUseCase) {

    suspend operator fun invoke(collector: FlowCollector<UserAuthorizationDataModel>) {
        val repository = useCase.repository
        // Reads the stored data through the repository's executor on its dispatcher
        val item: UserAuthorizationDataModel = repository.executor.execute(
            ReadAuthorizationDataTask(repository, null),
            repository.dispatcher
        )
        // Emits exactly one item, after the read task returns; if the read throws, nothing is
        // emitted.
        collector.emit(item)
    }
}
