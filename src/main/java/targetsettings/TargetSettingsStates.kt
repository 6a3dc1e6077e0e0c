package targetsettings

import app.store.HistoryAction
import app.store.HistoryState

/*
 * States of TargetSettingsStore and the changes the merged reducer (kind 4) applies to them.
 */

sealed interface TargetSettingsState : HistoryState

/** Nothing loaded yet. */
object TargetSettingsEmpty : TargetSettingsState

/** Loaded settings dropped (authorization changed). */
object TargetSettingsCleared : TargetSettingsState

sealed interface TargetSettingsAction : HistoryAction

/** Back to the empty state before a first load. */
object TargetSettingsInitAction : TargetSettingsAction

/** A reload starts: the settings stay and show as refreshing. */
object TargetSettingsSwitchAction : TargetSettingsAction

object TargetSettingsClearAction : TargetSettingsAction
