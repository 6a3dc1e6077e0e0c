/*
 * Holds the DatabaseJsonHolder that UserAuthEmitter reads stored authorization data from.
 */
package auth.usecase

import app.usecase.RepositorySource
import app.actionhistory2.DatabaseJsonHolder

class UserAuthRepositoryUseCase(
    val repository: DatabaseJsonHolder
) : RepositorySource<DatabaseJsonHolder>()
