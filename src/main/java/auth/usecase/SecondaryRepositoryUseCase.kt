/*
 * Holds the AuthorizationDataRepository that FetchEmitter fetches from, as a RepositorySource.
 */
package auth.usecase

import app.usecase.RepositorySource
import app.history4.AuthorizationDataRepository

class SecondaryRepositoryUseCase(
    val repository: AuthorizationDataRepository
) : RepositorySource<AuthorizationDataRepository>()
