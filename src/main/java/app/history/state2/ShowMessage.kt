/*
 * Event carrying a text message for the history actor to show.
 */
package app.history.state2

internal data class ShowMessage(val message: String) : ReloadAction
