/*
 * Settings state extending BaseSettingsState that carries one message string, compared by value.
 */
package app.targets3

internal data class StaticCancellableMessage(
    val message: String,
) : BaseSettingsState()
