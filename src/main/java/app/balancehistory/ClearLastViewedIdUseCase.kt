package app.balancehistory

import app.settings.BalanceSettings
import app.common.repository.RepositorySource

/**
 * The repository is public so LastViewedIdSaver can also write through it.
 */
internal class ClearLastViewedIdUseCase(
    val repository: BalanceSettings
) : RepositorySource()
