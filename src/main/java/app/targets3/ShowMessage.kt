/*
 * Carries a message string that TargetListStore forwards as an EventAction.
 */
package app.targets3

internal data class ShowMessage(val message: String) : SettingsEvent
