/*
 * Intent carrying the model list from a further page and its page size.
 */
package app.history.state2

data class ModelListLoadMoreComplete(
    val modelList: List<Any?>,
    val perPageLimit: Int,
) : SettingsIntent
