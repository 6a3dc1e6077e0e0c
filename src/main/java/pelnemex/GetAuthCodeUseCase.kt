/*
 * Holds the SolroToRepository that AuthCodeCollector reads the saved code through.
 */
package pelnemex

import app.actionhistory2.SolroToRepository
import app.usecase.RepositorySource

class GetAuthCodeUseCase(
    val repository: SolroToRepository,
) : RepositorySource<SolroToRepository>()
