package app.targets3

/**
 * Equality between two of these depends on targetId alone.
 */
internal data class TargetDeleteComplete(
    val targetId: String,
) : NotificationSettingsAlertState
