package targetsettings

import app.store.Action
import app.store.ItemProvider
import app.store.StoreEvent

/*
 * Events of TargetSettingsStore, the work it hands to its actor, and its one-off effects for the
 * screen.
 */

interface TargetSettingsEvent : StoreEvent

/** Loads the settings again; the first load of the screen is the initial one. */
data class RefreshEvent(val isInitial: Boolean) : TargetSettingsEvent

/** Start of the screen: the cached settings, then the server's. */
object Init : TargetSettingsEvent

/** The screen shown (true: reload) or left (false: the changed settings are saved). */
data class SetTargetEnabled(val switcherState: Boolean) : TargetSettingsEvent

/** Sends the disabled list the switches now make to the server. */
object SaveSettings : TargetSettingsEvent

data class AuthRestartEvent(val isRequired: Boolean) : TargetSettingsEvent

object Ping : TargetSettingsEvent

/** An authorization result came in. */
object Tap : TargetSettingsEvent

/** Load (server) and cache load of the settings, and their save. */
interface SettingRequest : Action

/** One-off effects of the store for the screen. */
object SessionUpdate : ItemProvider

object TapCard : ItemProvider

object TargetSettingsErrorAction : ItemProvider

object TargetSettingsLoadingCompleteAction : ItemProvider

abstract class TargetSettingsIntent : ItemProvider
