package app.userauthorization

import app.data.mapping.ActionCollector

/**
 * Сборщик моделей, с функционалом "UserAuthorization"
 */
class AuthorizationModelCollector(private val viewModel: UserAuthorizationViewModel) {

    /**
     * Собирает модели
     */
    suspend fun collectModels() {
        // Suspends while repository state is collected. Cancelling the caller's coroutine stops
        // it.
        viewModel.repository.state.collect(ActionCollector(viewModel, 3))
    }

}
