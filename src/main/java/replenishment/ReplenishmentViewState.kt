package replenishment

import app.adapter.SingleItem

/** What the rewarded-ads page shows (ActionCollector kind 8 builds it). */
sealed interface ReplenishmentViewState

data class ReplenishmentLoadingState(val payload: Any?) : ReplenishmentViewState

data class ReplenishmentContentState(val rewardedAdId: String?, val items: List<SingleItem>) : ReplenishmentViewState

object ReplenishmentErrorState : ReplenishmentViewState
