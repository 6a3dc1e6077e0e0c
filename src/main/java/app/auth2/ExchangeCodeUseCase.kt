/*
 * Gives ExchangeCodeFlow the UserRepository that it calls fetchUser on.
 */
package app.auth2

import app.history4.UserRepository
import app.usecase.RepositorySource

internal class ExchangeCodeUseCase(
    val repository: UserRepository,
) : RepositorySource<UserRepository>()
