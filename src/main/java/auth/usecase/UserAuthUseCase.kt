/*
 * Holds the DatabaseJsonHolder that SaveUserAuthEmitter writes authorization data through.
 */
package auth.usecase

import app.usecase.RepositorySource
import app.actionhistory2.DatabaseJsonHolder

class UserAuthUseCase(
    val repository: DatabaseJsonHolder,
) : RepositorySource<DatabaseJsonHolder>()
