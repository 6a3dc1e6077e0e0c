/*
 * Holds the store its invoke extension uses to save user lists.
 */
package app.usersearch

import app.actionhistory2.TargetStoreModule
import domain.UseCase

internal class UserListSaveUseCase(
    val repository: TargetStoreModule
) : UseCase<Unit, ModelListParameters>()
