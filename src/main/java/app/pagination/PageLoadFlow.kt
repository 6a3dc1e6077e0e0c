/*
 * Emits exactly one value, the result of fetchTargets, with the request's cursor fields renamed
 * onto the repository's parameters.
 */
package app.pagination

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.loadPage(
    useCase: PageUseCase,
    request: PageRequest
) {
    emit(
        value = useCase.repository.fetchTargets(
            itemCount = request.count,
            nextPageKey = request.lastItemId,
            idKey = request.lastItemCreated,
            exceptIds = request.exceptIdList?.map { it.toLong() }
        )
    )
}
