package pelnemex

import app.flow2.j_2

class RefreshAuthCodeCollector(
    private val useCase: RefreshAuthCodeUseCase,
) {
    public suspend fun collect(
        savedFlow: j_2<Unit>,
    ) {
        // If api() throws, nothing is emitted and the exception reaches the caller.
        val result = useCase.repository.api()

        savedFlow.emit(result)
    }
}
