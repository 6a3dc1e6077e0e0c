package pelnemex

import app.actionhistory2.SolroToRepository
import base.RepositorySource

/**
 * Uses the same repository type that GetAuthCodeUseCase reads from.
 */
class SaveAuthCodeUseCase(
    override val repository: SolroToRepository,
) : RepositorySource<SolroToRepository>()
