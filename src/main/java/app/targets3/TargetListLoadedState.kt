package app.targets3

/**
 * The user's authorization changed: the authorization state kept with the list is cleared.
 */
internal class TargetListLoadedState : NotificationSettingsAlertState
