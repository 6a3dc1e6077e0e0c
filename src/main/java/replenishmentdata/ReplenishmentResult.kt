package replenishmentdata

import app.adapter.SingleItem

/** The rewarded-ads page as handed to ActionCollector (kind 8). */
sealed interface ReplenishmentResult

data class ReplenishmentLoading(val payload: Any?) : ReplenishmentResult

data class ReplenishmentSuccess(val rewardedAdId: String?, val items: List<SingleItem>) : ReplenishmentResult

object ReplenishmentError : ReplenishmentResult
