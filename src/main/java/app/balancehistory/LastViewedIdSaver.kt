/*
 * Saves the input's last viewed id into the use case's preferences, clearing the stored value when
 * the id is null, then emits one Unit.
 */
package app.balancehistory

import app.prefs.BalancePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class LastViewedIdSaver(
    private val clearUseCase: ClearLastViewedIdUseCase,
    private val input: LastViewedIdInput
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {

        // Если Id не задан, очищаем настройку
        if (input.lastViewedId != null)
            (clearUseCase.repository as BalancePreferences).setBalanceHistoryLastViewedId(input.lastViewedId)
        else
            (clearUseCase.repository as BalancePreferences).clearBalanceHistoryLastViewedId()

        // Sent only after the write or the clear has run.
        collector.emit(Unit)
    }
}
