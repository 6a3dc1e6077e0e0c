package app.push

import android.content.Context
import android.os.PowerManager
import app.di6.AppContainer
import app.prefs.NotificationPreferences
import com.google.firebase.messaging.RemoteMessage
import notifications.NotificationHelper

/**
 * Turns a push message into a notification in the channel its "type" names: "balance", "event" or
 * "info". Balance and event messages are dropped when the user switched that kind off in the
 * notification settings; info messages are always shown. The deep link, when present, is what a
 * tap opens. With the wake-screen setting on, each shown notification acquires the shared wake lock
 * for 60 s.
 */
class PushMessageHandler(
    private val context: Context,
    private val notificationPreferences: NotificationPreferences,
    private val wakeLock: PowerManager.WakeLock,
    private val appContainer: AppContainer,
) {

    fun handle(message: RemoteMessage, deepLink: String?) {
        val data = message.data
        val title = data["title"]
        val text = data["text"] ?: data["body"]
        // The date is in milliseconds; a missing or unreadable one shows the time of posting.
        val date = data["date"]?.toLongOrNull()
        when (data["type"]) {
            "balance" -> if (notificationPreferences.getBalanceNotificationEnabled()) {
                if (appContainer.isNotificationPreferencesEnabled()) wakeLock.acquire(60_000L)
                NotificationHelper.showBalanceNotification(context, title, text, date, deepLink)
            }
            "event" -> if (notificationPreferences.getEventsNotificationEnabled()) {
                if (appContainer.isNotificationPreferencesEnabled()) wakeLock.acquire(60_000L)
                NotificationHelper.showEventNotification(context, title, text, date, deepLink)
            }
            "info" -> {
                if (appContainer.isNotificationPreferencesEnabled()) wakeLock.acquire(60_000L)
                NotificationHelper.showInfoNotification(context, title, text, date, deepLink)
            }
        }
    }
}
