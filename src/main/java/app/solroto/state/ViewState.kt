package app.solroto.state

/**
 * Состояние экрана выбора пользователей VK (SolroToViewModel.items): загрузка или загруженный
 * список (Success).
 */
sealed interface ViewState

/** The first page is not loaded yet. */
object LoadingState : ViewState {
    override fun toString(): String = "Loading"
}

/** Loading failed: the screen shows its expired view. */
object ErrorState : ViewState
