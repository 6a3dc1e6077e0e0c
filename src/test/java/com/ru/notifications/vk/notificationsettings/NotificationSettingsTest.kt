package com.ru.notifications.vk.notificationsettings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.R
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The shown list row whose title is [text]. */
    private fun shown(activity: Activity, text: String): View? =
        views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == text && it.parent?.parent is RecyclerView }?.parent as View?

    /** Taps the bell (the navigation icon of the Targets toolbar) and waits for the settings screen. */
    private fun openSettings(activity: Activity, row: String): View {
        TestHost.await { views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "Цели" } }
        val toolbar = views(activity.window.decorView).first { it is Toolbar && it.isShown && it.title == "Цели" } as Toolbar
        views(toolbar).filterIsInstance<ImageButton>().first().performClick()
        TestHost.await { shown(activity, row) != null }
        return shown(activity, row)!!
    }

    private fun balancePreference(): Boolean =
        RuntimeEnvironment.getApplication().let {
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("NotificationPreferences_balance_notification_enabled", true)
        }

    @Test
    fun balanceSwitchIsStoredAndShownAfterReopening() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = TestHost.launch().get()

        val row = openSettings(activity, "Уведомления о балансе")
        assertTrue(views(row).filterIsInstance<SwitcherX>().single().isChecked())
        // The row shows its title beside a switch that takes room of its own.
        assertTrue(views(row).filterIsInstance<SwitcherX>().single().width > 0 && views(row).filterIsInstance<TextView>().all { it.width > 0 })
        row.performClick()
        TestHost.await { !balancePreference() }

        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { shown(activity, "Уведомления о балансе") == null }
        val reopened = openSettings(activity, "Уведомления о балансе")
        assertFalse(views(reopened).filterIsInstance<SwitcherX>().single().isChecked())
        assertFalse(balancePreference())
    }

    @Test
    fun withoutPermissionThePermissionItemOpensTheAppNotificationSettings() {
        val activity = TestHost.launch().get()

        val row = openSettings(activity, "Разрешить уведомления")
        // Without the permission the switches are not offered.
        assertTrue(shown(activity, "Уведомления о балансе") == null)
        row.performClick()
        TestHost.await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    private fun bellAlert(activity: Activity): Boolean {
        val toolbar = views(activity.window.decorView).first { it is Toolbar && it.isShown && it.title == "Цели" } as Toolbar
        val alert = ContextCompat.getDrawable(activity, R.drawable.a_ic_notification_settings_alert_24)!!
        return toolbar.navigationIcon?.constantState == alert.constantState
    }

    @Test
    fun theBellAlertFollowsTheEventsSwitch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = TestHost.launch().get()
        // Everything allowed and events on: the bell shows no alert.
        TestHost.await { TestHost.container.notificationSettingsController.settingsStateHolder.value != null }
        TestHost.await { views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "Цели" } && !bellAlert(activity) }

        openSettings(activity, "Уведомления").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { shown(activity, "Уведомления") == null && bellAlert(activity) }
    }
}
