/*
 * Invoking the use case gives a cold flow that saves the list under its type, then emits one Unit.
 */
package app.usersearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal operator fun UserListSaveUseCase.invoke(
    parameters: ModelListParameters,
): Flow<Unit> = flow {
    repository.saveVkUserList(
        type = parameters.type,
        list = parameters.modelList
    )
    emit(Unit)
}
