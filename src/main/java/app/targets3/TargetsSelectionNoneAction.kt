package app.targets3

/**
 * Back to the loading state (keeping only the alert flag) before a load from scratch.
 */
internal object TargetsSelectionNoneAction : NotificationSettingsAlertState
