package app.balancehistory

import kotlinx.coroutines.flow.FlowCollector

internal class LastViewedIdSaver(
    private val clearUseCase: ClearLastViewedIdUseCase,
    private val input: LastViewedIdInput
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {

        // Если Id не задан, очищаем настройку
        if (input.lastViewedId != null)
            clearUseCase.repository.setBalanceHistoryLastViewedId(input.lastViewedId)
        else
            clearUseCase.repository.clearBalanceHistoryLastViewedId()

        // Unit is emitted only after the write or clear returns, so collectors can treat it as
        // completion.
        collector.emit(Unit)
    }
}
