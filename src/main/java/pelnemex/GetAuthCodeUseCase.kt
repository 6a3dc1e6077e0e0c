package pelnemex

import app.actionhistory2.SolroToRepository
import base.RepositorySource

/**
 * Gives AuthCodeCollector the repository whose database and scope it reads through.
 */
class GetAuthCodeUseCase(
    override val repository: SolroToRepository,
) : RepositorySource<SolroToRepository>()
