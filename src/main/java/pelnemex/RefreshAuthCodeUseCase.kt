/*
 * Holds the AuthorizationCodeRepository that RefreshAuthCodeCollector calls to get a code.
 */
package pelnemex

import app.history4.AuthorizationCodeRepository
import app.usecase.RepositorySource

class RefreshAuthCodeUseCase(
    val repository: AuthorizationCodeRepository,
) : RepositorySource<AuthorizationCodeRepository>()
