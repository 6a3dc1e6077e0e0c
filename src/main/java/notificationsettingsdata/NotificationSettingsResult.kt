package notificationsettingsdata

import app.adapter.SingleItem

/** The notification settings list as its view model hands it to ActionCollector (kind 4). */
sealed interface NotificationSettingsResult

object NotificationSettingsLoading : NotificationSettingsResult

data class NotificationSettingsSuccess(val items: List<SingleItem>) : NotificationSettingsResult

object NotificationSettingsError : NotificationSettingsResult
