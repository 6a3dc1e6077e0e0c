package auth.usecase

import kotlinx.coroutines.flow.FlowCollector
import repository.SaveAuthorizationDataTask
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
            item.text,
            item.authorizationLorroTo,
            item.preferredLorroTo,
            item.serverList.map {
                // Copies each server field by field; an empty server list gives an empty list.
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
        repository.executor.execute(
            SaveAuthorizationDataTask(repository, databaseModel, null),
            repository.dispatcher
        )
        // Unit is emitted only after the save task returns, so collectors can treat it as
        // completion; a failing save emits nothing.
        collector.emit(Unit)
    }
}
