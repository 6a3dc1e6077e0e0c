package app.history.paging

import app.history4.ItemsApiRepository
import app.repository.RepositorySource

/**
 * repository is public so LoadHistoryPageCollector can call fetchItems on it.
 */
internal class HistoryPageUseCase (
    val repository: ItemsApiRepository
) : RepositorySource()
