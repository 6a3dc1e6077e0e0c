package app.data.mapping

/**
 * What the target details screen shows (TargetViewModel.state): loading, the rows of the target
 * with the refresh flag, or nothing after a failure.
 */
sealed interface TargetDetailState

object TargetDetailLoadingState : TargetDetailState

data class TargetDetailContentState(val items: List<Any>, val isRefreshing: Boolean) : TargetDetailState

object TargetDetailErrorState : TargetDetailState
