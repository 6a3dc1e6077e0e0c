/*
 * Exposes a UserRepository so that AuthorizeFlow can call fetchUserByDetails.
 */
package app.auth2

import app.history4.UserRepository
import app.usecase.RepositorySource

internal class AuthorizeUseCase(
    val repository: UserRepository,
) : RepositorySource<UserRepository>()
