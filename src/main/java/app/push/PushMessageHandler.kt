package app.push

import android.content.Context
import app.prefs.NotificationPreferences
import com.google.firebase.messaging.RemoteMessage
import notifications.NotificationHelper

/**
 * Turns a push message into a notification in the channel its "type" names: "balance", "event" or
 * "info". Balance and event messages are dropped when the user switched that kind off in the
 * notification settings; info messages are always shown. The deep link, when present, is what a
 * tap opens.
 */
class PushMessageHandler(
    private val context: Context,
    private val notificationPreferences: NotificationPreferences,
) {

    fun handle(message: RemoteMessage, deepLink: String?) {
        val data = message.data
        val title = data["title"]
        val text = data["text"] ?: data["body"]
        // The date is in milliseconds; a missing or unreadable one shows the time of posting.
        val date = data["date"]?.toLongOrNull()
        when (data["type"]) {
            "balance" -> if (notificationPreferences.getBalanceNotificationEnabled()) {
                NotificationHelper.showBalanceNotification(context, title, text, date, deepLink)
            }
            "event" -> if (notificationPreferences.getEventsNotificationEnabled()) {
                NotificationHelper.showEventNotification(context, title, text, date, deepLink)
            }
            "info" -> NotificationHelper.showInfoNotification(context, title, text, date, deepLink)
        }
    }
}
