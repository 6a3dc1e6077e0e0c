/*
 * Posts balance, event and info notifications, each on its own channel and each with its own
 * rolling ID range held in the fields: info 1–999, balance 1000–1999, event 2000–2999. Each show
 * method returns without posting when POST_NOTIFICATIONS is denied on API 33+. It then builds a
 * view intent that opens the URL or, without one, MainActivity, and wraps it in an immutable
 * PendingIntent keyed by the current ID. On API 26+ it registers the channel, then posts the
 * notification and advances that kind's counter.
 */
package notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ru.notifications.vk.R
import com.ru.notifications.vk.presentation.MainActivity

object NotificationHelper {

    /**
     * Next info ID, also used as the PendingIntent request code. It cycles 1..999, so the counter
     * never yields 0.
     */
    var infoNotificationId = 1
    /**
     * Next balance ID, cycling 1000..1999. While each counter stays in its range, its IDs never
     * collide with the other two kinds.
     */
    var balanceNotificationId = 1000
    /**
     * Next event ID, cycling 2000..2999.
     */
    var eventNotificationId = 2000

    /**
     * Without a URL, title and text travel as extras to MainActivity.
     */
    fun showBalanceNotification(context: Context, title: String?, text: String?, date: Long?, url: String?) {
        // On API 33 and later nothing is posted unless the notification permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            return
        // With a URL the intent is an implicit ACTION_VIEW on it, so the system picks the handler.
        // Otherwise it is made explicit for MainActivity.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (url != null)
            intent.data = Uri.parse(url)
        else {
            intent.setClass(context, MainActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("text", text)
        }
        // If MainActivity is already in the task, the activities above it are cleared instead of
        // another instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Extras are not part of PendingIntent matching. A shared request code could therefore
        // hand back an earlier PendingIntent with stale title and text, and the per-notification
        // ID avoids that.
        val pendingIntent = PendingIntent.getActivity(
            context,
            balanceNotificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Channels exist only on API 26+. Creating a channel whose ID already exists leaves the
        // user's settings for it as they are, so calling this on every show just keeps the channel
        // in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("balance", context.resources.getString(2132017731), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            val c = ContextCompat.getColor(context, R.color.colorAccent)
            channel.lightColor = c
            channel.enableVibration(true)
            // Durations in ms: wait 100, vibrate 200, wait 300.
            channel.vibrationPattern = longArrayOf(100L, 200L, 300L)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "balance")
        builder.setSmallIcon(2131231364)
        builder.setAutoCancel(true)
        builder.setTicker(text)
        builder.setContentText(text)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(text)
        builder.setStyle(bigTextStyle)
        // A null date falls back to the current time.
        builder.setWhen(date ?: System.currentTimeMillis())
        builder.setContentTitle(title)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        builder.setDefaults(Notification.DEFAULT_ALL)
        // Before API 26 there are no channels, so maximum priority takes the place of the
        // channel's high importance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        val builtNotification: Notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // The ID is used first and advanced afterwards. Posting with 1999 sets the next ID to
        // 1000, so the 1001st balance notification replaces the first one if it is still shown.
        notificationManager.notify(balanceNotificationId, builtNotification)
        balanceNotificationId++
        if (balanceNotificationId > 1999) {
            balanceNotificationId = 1000
        }
    }

    /**
     * Same flow as the balance notification, on the "event" channel. Without a URL, the
     * MainActivity intent carries no title or text extras.
     */
    fun showEventNotification(context: Context, title: String?, text: String?, date: Long?, url: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (url != null)
            intent.data = Uri.parse(url)
        else {
            intent.setClass(context, MainActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context,
            eventNotificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("event", context.resources.getString(2132017732), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            val c = ContextCompat.getColor(context, R.color.colorAccent)
            channel.lightColor = c
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100L, 200L, 300L)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "event")
        builder.setSmallIcon(2131231364)
        builder.setAutoCancel(true)
        builder.setTicker(text)
        builder.setContentText(text)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(text)
        builder.setStyle(bigTextStyle)
        builder.setWhen(date ?: System.currentTimeMillis())
        builder.setContentTitle(title)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        builder.setDefaults(Notification.DEFAULT_ALL)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        val builtNotification: Notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // Wraps from 2999 back to 2000, in the same way as the balance counter.
        notificationManager.notify(eventNotificationId, builtNotification)
        eventNotificationId++
        if (eventNotificationId > 2999) {
            eventNotificationId = 2000
        }
    }

    /**
     * Same flow on the "info" channel. The ID is read once into notificationId, so the
     * PendingIntent and notify use the same value.
     */
    fun showInfoNotification(context: Context, title: String?, text: String?, date: Long?, url: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            return
        val notificationId = infoNotificationId
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (url != null)
            intent.data = Uri.parse(url)
        else {
            intent.setClass(context, MainActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("text", text)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("info", context.resources.getString(2132017733), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            val c = ContextCompat.getColor(context, R.color.colorAccent)
            channel.lightColor = c
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100L, 200L, 300L)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "info")
        builder.setSmallIcon(2131231364)
        builder.setAutoCancel(true)
        builder.setTicker(text)
        builder.setContentText(text)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(text)
        builder.setStyle(bigTextStyle)
        builder.setWhen(date ?: System.currentTimeMillis())
        builder.setContentTitle(title)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        builder.setDefaults(Notification.DEFAULT_ALL)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        val builtNotification: Notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, builtNotification)
        // Posting with 999 sets the next ID back to 1.
        infoNotificationId++
        if (infoNotificationId > 999) {
            infoNotificationId = 1
        }
    }
}
