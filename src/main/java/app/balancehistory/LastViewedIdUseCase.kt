/*
 * Reads the last viewed balance-history id from the balance preferences each time the flow is
 * collected and emits that single value, which may be null.
 */
package app.balancehistory

import app.prefs.BalancePreferences
import app.settings.BalanceSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LastViewedIdUseCase(
    private val repository: BalanceSettings
) : RepositorySource<BalanceSettings>() {
    operator fun invoke(): Flow<String?> =
        flow { emit((repository as BalancePreferences).getBalanceHistoryLastViewedId()) }
}
