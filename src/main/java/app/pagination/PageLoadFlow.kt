package app.pagination

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value, the repository result for this page, with every request field passed
 * unchanged.
 */
suspend fun FlowCollector<Any?>.loadPage(
    useCase: PageUseCase,
    request: PageRequest
) {
    emit(
        value = useCase.repository.fetchTargets(
            count = request.count,
            lastItemId = request.lastItemId,
            lastItemCreated = request.lastItemCreated,
            exceptIdList = request.exceptIdList
        )
    )
}
