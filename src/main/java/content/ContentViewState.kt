package content

/** What a content page shows (ActionCollector kind 6 builds it). */
sealed interface ContentViewState

object ContentLoadingState : ContentViewState

data class ContentReadyState(val content: String?, val details: String?) : ContentViewState
