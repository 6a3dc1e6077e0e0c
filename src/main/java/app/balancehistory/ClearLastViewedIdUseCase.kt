package app.balancehistory

import app.settings.BalanceSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repository is public so LastViewedIdSaver can also write through it.
 */
class ClearLastViewedIdUseCase(
    val repository: BalanceSettings
) : RepositorySource<BalanceSettings>() {
    /** Stores the given id as the last viewed one, or clears it when the id is null. */
    operator fun invoke(input: LastViewedIdInput): Flow<Unit> =
        flow { LastViewedIdSaver(this@ClearLastViewedIdUseCase, input)(this) }
}
