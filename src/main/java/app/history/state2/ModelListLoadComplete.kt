/*
 * Intent carrying a loaded model list and the page size used for it.
 */
package app.history.state2

data class ModelListLoadComplete(
    val modelList: List<Any?>,
    val perPageLimit: Int,
) : SettingsIntent
