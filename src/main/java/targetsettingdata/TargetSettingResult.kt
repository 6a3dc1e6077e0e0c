package targetsettingdata

import targetsettingitems.TargetSettingItem

/*
 * What TargetSettingViewModel makes of its store's state, before ActionCollector (kind 10) turns it
 * into the screen's state.
 */

sealed interface TargetSettingResult

object TargetSettingLoading : TargetSettingResult

data class TargetSettingSuccess(
    val enableAdsAvailable: Boolean,
    val items: List<TargetSettingItem>,
    val isRefreshing: Boolean,
) : TargetSettingResult

object TargetSettingError : TargetSettingResult
