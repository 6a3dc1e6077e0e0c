/*
 * Holds the SolroToRepository that SaveAuthCodeCollector writes the code through.
 */
package pelnemex

import app.actionhistory2.SolroToRepository
import app.usecase.RepositorySource

class SaveAuthCodeUseCase(
    val repository: SolroToRepository,
) : RepositorySource<SolroToRepository>()
