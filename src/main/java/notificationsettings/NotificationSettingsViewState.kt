package notificationsettings

import app.adapter.SingleItem

/** What the notification settings screen shows (ActionCollector kind 4 builds it). */
sealed interface NotificationSettingsViewState

object NotificationSettingsLoadingState : NotificationSettingsViewState

data class NotificationSettingsContentState(val items: List<SingleItem>) : NotificationSettingsViewState

object NotificationSettingsErrorState : NotificationSettingsViewState
