/*
 * Intent carrying the model list from an update, with no page size.
 */
package app.history.state2

data class ModelListLoadUpdateComplete(
    val modelList: List<Any?>,
) : SettingsIntent
