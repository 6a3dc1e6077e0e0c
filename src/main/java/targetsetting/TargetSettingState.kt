/*
 * Three screen states that all expose rows and a spinner flag; loading and error carry no rows,
 * and only content ties the spinner to its own refresh flag.
 */
package targetsetting

import targetsettingitems.TargetSettingItem

/** The state TargetSettingsFragment shows: its rows and whether the refresh spinner turns. */
sealed interface TargetSettingState {
    val items: List<TargetSettingItem>
    val loading: Boolean
}

object TargetSettingLoadingState : TargetSettingState {
    override val items: List<TargetSettingItem> get() = emptyList()
    override val loading: Boolean get() = true
}

data class TargetSettingContentState(
    val enableAdsAvailable: Boolean,
    override val items: List<TargetSettingItem>,
    val isRefreshing: Boolean,
) : TargetSettingState {
    /**
     * The spinner turns only during a refresh of content already shown.
     */
    override val loading: Boolean get() = isRefreshing
}

object TargetSettingErrorState : TargetSettingState {
    override val items: List<TargetSettingItem> get() = emptyList()
    override val loading: Boolean get() = false
}
