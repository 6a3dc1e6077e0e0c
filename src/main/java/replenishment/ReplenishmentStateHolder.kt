package replenishment

import diff.DiffHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the rewarded-ads page state ActionCollector (kind 8) builds. (GarvaToAdvertisingViewModel
 * keeps its own GarvaToState and does not go through kind 8.)
 */
class ReplenishmentStateHolder {
    val mutableState = MutableStateFlow<ReplenishmentViewState?>(null)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
}
