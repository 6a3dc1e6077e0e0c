package app.base

import app.history4.HistoryRepository
import app.usecase.RepositorySource

/**
 * Gives the target selection action access to HistoryRepository.
 */
class SetTargetSelectedAction(
    val repository: HistoryRepository
) : RepositorySource<HistoryRepository>()
