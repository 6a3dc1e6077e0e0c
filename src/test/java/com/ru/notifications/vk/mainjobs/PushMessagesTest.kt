/*
 * Robolectric tests that hand RemoteMessage bundles straight to
 * AppFirebaseMessagingService.onMessageReceived. They then check what the shadow
 * NotificationManager holds: the channel, the text and the intent behind a tap. Settings are
 * changed beforehand through NotificationSettingsUseCase, resolved from the Kodein container. The
 * token test calls onNewToken and watches the installations on the backend. The notification
 * permission is granted before each test, and Koin is stopped after each one.
 */
package com.ru.notifications.vk.mainjobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.PowerManager
import androidx.core.os.bundleOf
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import autostart.NotificationSettingsUseCase
import autostart.SetNotificationParams
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.firebase.AppFirebaseMessagingService
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Push messages as Android hands them to the app's messaging service, and the push token's registration. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    /**
     * A getter, so every use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Without this grant, posting can be refused on API levels that require POST_NOTIFICATIONS.
     */
    @Before
    fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * Lists every notification the shadow manager has recorded as posted.
     */
    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A missing text becomes the string "null", because Kotlin's toString on a null value gives
     * that.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * The app is launched first so that the container the service draws on exists. Robolectric
     * then runs the service's onCreate.
     */
    private fun startService(): AppFirebaseMessagingService {
        TestHost.launch()
        return Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
    }

    /**
     * The token of the most recent installation, or null when there is none.
     */
    private fun pushToken(): String? = TestHost.backend.state.installations.values.lastOrNull()?.pushToken

    @Test
    fun eventMessageIsPostedInItsChannelAndItsTapOpensTheApp() {
        val service = startService()
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "event", "title" to "Иван Петров", "text" to "Иван Петров в сети")))
        TestHost.await { notifications().isNotEmpty() }
        val posted = notifications().single()
        // The channel id equals the message's type.
        assertEquals("event", posted.channelId)
        assertEquals("Иван Петров в сети", posted.text())
        // A tap opens MainActivity, read from the intent saved in the content PendingIntent.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun infoMessageTapShowsItsTextInTheApp() {
        val service = startService()
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "info", "title" to "Новости", "text" to "Работы на сервере в 3:00")))
        TestHost.await { notifications().isNotEmpty() }
        val posted = notifications().single()
        assertEquals("info", posted.channelId)
        // Launching with the saved tap intent does what tapping the notification would.
        TestHost.launch(shadowOf(posted.contentIntent).savedIntent)
        TestHost.await { ShadowDialog.getShownDialogs().any { it.isShowing && TestHost.texts(it.window!!.decorView).containsAll(listOf("Новости", "Работы на сервере в 3:00")) } }
    }

    @Test
    fun balanceMessageWithALinkOpensTheLink() {
        val service = startService()
        // With a deep_link, a tap opens the link rather than the activity.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "balance", "title" to "Баланс", "text" to "Баланс пополнен", "deep_link" to "nabludatel://?new_balance=5")))
        TestHost.await { notifications().isNotEmpty() }
        val posted = notifications().single()
        assertEquals("balance", posted.channelId)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("nabludatel://?new_balance=5", tap.dataString)
    }

    @Test
    fun eventsSwitchedOffPostNothing() {
        val service = startService()
        val settings = TestHost.container.kodein.direct.instance<NotificationSettingsUseCase>()
        // Calling first() waits for the use case's first emission, so the setting is stored before
        // the message arrives.
        runBlocking { settings(SetNotificationParams(InternalNotificationSettingTypeModel.EVENTS, false)).first() }
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "event", "title" to "Иван Петров", "text" to "Иван Петров в сети")))
        // Messages are handled in order, so once the later info message is posted the event one was handled.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "info", "title" to "Новости", "text" to "Новая версия")))
        TestHost.await { notifications().isNotEmpty() }
        // Only the info message was posted, so the event message was dropped.
        assertEquals(listOf("info"), notifications().map { it.channelId })
    }

    @Test
    fun eventMessageWakesTheScreenOnlyWithTheWakeScreenSwitchOn() {
        val service = startService()
        val settings = TestHost.container.kodein.direct.instance<NotificationSettingsUseCase>()
        // Turns the wake-screen switch off before the first event message.
        runBlocking { settings(SetNotificationParams(InternalNotificationSettingTypeModel.WAKE_SCREEN, false)).first() }
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "event", "title" to "Иван Петров", "text" to "Иван Петров в сети")))
        TestHost.await { notifications().any { it.text() == "Иван Петров в сети" } }
        // Checked after the notification is posted, so the lock would already be held if it had
        // been taken.
        assertFalse(service.wakeLock.isHeld)
        runBlocking { settings(SetNotificationParams(InternalNotificationSettingTypeModel.WAKE_SCREEN, true)).first() }
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "event", "title" to "Иван Петров", "text" to "Иван Петров не в сети")))
        TestHost.await { notifications().any { it.text() == "Иван Петров не в сети" } }
        // With the switch on, the service holds its wake lock.
        assertTrue(service.wakeLock.isHeld)
        // The lock's level and flags are kept only in its private field.
        assertEquals(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, ReflectionHelpers.getField<Int>(service.wakeLock, "mFlags"))
    }

    @Test
    fun newTokenReachesTheServer() {
        val service = startService()
        // The token check is only meaningful after start-up has finished.
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        // With no Firebase project (a placeholder key), Firebase's own token fetch at start-up fails, so no token is registered until Firebase hands one in.
        val fetch = FirebaseMessaging.getInstance().token
        TestHost.await { fetch.isComplete }
        assertFalse(fetch.isSuccessful)
        assertNull(pushToken())
        // The service registers the token it is handed, without waiting for any fetch.
        service.onNewToken("tok1")
        TestHost.await { pushToken() == "tok1" }
        // The installation also records "f" as the push type.
        assertEquals("f", TestHost.backend.state.installations.values.last().pushType)
    }
}
