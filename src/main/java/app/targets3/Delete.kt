/*
 * Settings event naming one target by its string id; equality compares that id.
 */
package app.targets3

internal data class Delete(
    val targetId: String,
) : SettingsEvent
