package pelnemex

import app.history4.AuthorizationCodeRepository
import base.RepositorySource

/**
 * Holds the AuthorizationCodeRepository whose api() RefreshAuthCodeCollector calls.
 */
class RefreshAuthCodeUseCase(
    override val repository: AuthorizationCodeRepository,
) : RepositorySource<AuthorizationCodeRepository>()
