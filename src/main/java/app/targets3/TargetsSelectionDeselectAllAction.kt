package app.targets3

/**
 * A request ended without a new list (it failed): the list stops refreshing and stays as it is.
 */
internal object TargetsSelectionDeselectAllAction : NotificationSettingsAlertState
