/*
 * Drives the app under Robolectric through the notification settings screen opened from the bell
 * on the "Цели" toolbar. The tests cover the stored balance switch, both answers to the permission
 * item, the autostart item and the bell's alert icon on each tab. Each test sets
 * POST_NOTIFICATIONS and the battery-optimisation exemption on Robolectric's shadows before it
 * launches the activity through TestHost. It then finds rows by their shown title and polls with
 * TestHost.await until the UI catches up. Koin's global container is stopped after every test.
 */
package com.ru.notifications.vk.notificationsettings

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * Stops Koin's global container after each test, so no container state is carried into the
     * next test's launch.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /** The shown list row whose title is [text]. */
    private fun shown(activity: Activity, text: String): View? =
        TestHost.views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == text && it.parent?.parent is RecyclerView }?.parent as View?

    /** Taps the bell (the navigation icon of the Targets toolbar) and waits for the settings screen. */
    private fun openSettings(activity: Activity, row: String): View {
        // Waits until the Targets toolbar is shown; otherwise the first() lookup below would throw
        // before the first screen is laid out.
        TestHost.await { TestHost.views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "Цели" } }
        val toolbar = TestHost.views(activity.window.decorView).first { it is Toolbar && it.isShown && it.title == "Цели" } as Toolbar
        TestHost.views(toolbar).filterIsInstance<ImageButton>().first().performClick()
        // Polls until the row titled [row] is shown, then looks it up once more to return it.
        TestHost.await { shown(activity, row) != null }
        return shown(activity, row)!!
    }

    private fun balancePreference(): Boolean =
        RuntimeEnvironment.getApplication().let {
            // Reads the flag straight from the app's default shared preferences file, named by the
            // package name plus "_preferences". A missing key reads as true, so a fresh install
            // counts as on.
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("NotificationPreferences_balance_notification_enabled", true)
        }

    @Test
    fun balanceSwitchIsStoredAndShownAfterReopening() {
        // Grants the permission before launch, so the screen lists the switches rather than the
        // permission item.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = TestHost.launch().get()

        val row = openSettings(activity, "Уведомления о балансе")
        // The switch starts checked, in line with the true default that balancePreference reads.
        assertTrue(TestHost.views(row).filterIsInstance<SwitcherX>().single().isChecked())
        // The row shows its title beside a switch that takes room of its own.
        assertTrue(TestHost.views(row).filterIsInstance<SwitcherX>().single().width > 0 && TestHost.views(row).filterIsInstance<TextView>().all { it.width > 0 })
        // Tapping the whole row, not the switch itself, toggles it. The await polls because the
        // write to shared preferences may land after the tap.
        row.performClick()
        TestHost.await { !balancePreference() }

        // Going back closes the screen. Waiting until the row is gone makes the reopening below
        // build the screen anew rather than find the old one.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { shown(activity, "Уведомления о балансе") == null }
        val reopened = openSettings(activity, "Уведомления о балансе")
        // After reopening, the switch must show the stored state: unchecked, with the preference
        // still false.
        assertFalse(TestHost.views(reopened).filterIsInstance<SwitcherX>().single().isChecked())
        assertFalse(balancePreference())
    }

    /** What the system's permission dialog does with the user's answer to the last request. */
    private fun answerPermissionRequest(activity: Activity, granted: Boolean) {
        // Robolectric keeps the activity's last permission request, and its request code and
        // permissions are echoed back in the result.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting on the application shadow makes later permission checks see the grant, as they
        // would after the system dialog.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Clears Activity's private pending-request flag. While it is set, Activity answers a new
        // requestPermissions call at once with empty results, so the item's request below could
        // not be made.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Every requested permission gets the same answer: for example, two permissions with
        // granted=false give [DENIED, DENIED].
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
    }

    /** Declines the start-up request, then taps the permission item and answers its request with [granted]. */
    private fun answerPermissionItem(activity: Activity, granted: Boolean) {
        answerPermissionRequest(activity, granted = false)
        // With the start-up request declined, the screen opens with the permission item in place
        // of the switches.
        val row = openSettings(activity, "Разрешить уведомления")
        // Without the permission the switches are not offered.
        assertTrue(shown(activity, "Уведомления о балансе") == null)
        // The previous request is kept so that a new one can be detected by identity: the tap's
        // request is a different object.
        val before = shadowOf(activity).lastRequestedPermission
        row.performClick()
        TestHost.await { shadowOf(activity).lastRequestedPermission !== before }
        answerPermissionRequest(activity, granted)
    }

    @Test
    fun aDeclinedPermissionOpensTheAppNotificationSettings() {
        val activity = TestHost.launch().get()
        answerPermissionItem(activity, granted = false)
        // Drains started intents in order, skipping the permission-request intents until it
        // reaches the first other one. If none is left, the sequence ends at null and first()
        // throws.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // After a second decline, the item must open this app's notification settings page, with
        // the package passed in the extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.action)
        assertEquals(activity.packageName, opened.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun aGrantedPermissionShowsTheSwitchesAndTheBatteryItem() {
        val activity = TestHost.launch().get()
        answerPermissionItem(activity, granted = true)
        // the app is under battery optimisation (Robolectric's default), so its item shows
        TestHost.await { shown(activity, "Игнорировать оптимизацию батареи") != null && shown(activity, "Уведомления о балансе") != null }
        // With the permission granted, the permission item itself is gone.
        assertTrue(shown(activity, "Разрешить уведомления") == null)
    }

    @Test
    fun theAutostartItemOpensTheInstalledVendorScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Registers the vendor's autostart activity with the package manager so that it counts as
        // installed. The started intent must name exactly this component.
        val vendor = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(vendor)
        val activity = TestHost.launch().get()
        openSettings(activity, "Разрешить автозапуск").performClick()
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(vendor, opened.component)
    }

    @Test
    fun theBellAlertFollowsTheEventsSwitch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The exemption, together with the granted permission, leaves the events switch as the
        // only thing this test changes.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = TestHost.launch().get()
        // Everything allowed and events on: the bell shows no alert.
        TestHost.await { TestHost.container.notificationSettingsController.settingsStateHolder.value != null }
        TestHost.await { TestHost.views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "Цели" } && !bellAlert(activity, "Цели") }

        // Tapping the "Уведомления" row turns the events switch off, and the alert shows once the
        // screen has closed.
        openSettings(activity, "Уведомления").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { shown(activity, "Уведомления") == null && bellAlert(activity, "Цели") }
        // Events on again: the alert clears.
        openSettings(activity, "Уведомления").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        // Here the second tap has turned the switch back on. The test waits for the screen to
        // close, the Targets toolbar to show again and its icon to be the plain one.
        TestHost.await { shown(activity, "Уведомления") == null && TestHost.views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "Цели" } && !bellAlert(activity, "Цели") }
    }

    /** Whether the shown toolbar titled [title] carries the alert bell. */
    private fun bellAlert(activity: Activity, title: String): Boolean {
        // Returns false when no such toolbar is shown, so an await that expects the alert keeps
        // polling.
        val toolbar = TestHost.views(activity.window.decorView).firstOrNull { it is Toolbar && it.isShown && it.title == title } as Toolbar? ?: return false
        // An animation-list's instances never share a constant state, so the icon is told by the resource it was loaded from.
        return toolbar.navigationIcon?.let { shadowOf(it).createdFromResId } == R.drawable.a_ic_notification_settings_alert_24
    }

    @Test
    fun theHistoriesShowTheAlertWithEventsOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = TestHost.launch().get()
        // Waits for the controller's settings state to be loaded before any tab is opened.
        TestHost.await { TestHost.container.notificationSettingsController.settingsStateHolder.value != null }
        val bar = activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!
        // Taps a bottom navigation tab by title: it finds the menu item with that title and clicks
        // the view carrying its item id.
        fun open(tab: String) = activity.findViewById<View>((0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == tab }.itemId)!!.performClick()
        // Действия and Друзья are open while the switch goes off; Группы opens only after it.
        open("Действия")
        // While events are on, each history tab's toolbar opens without the alert.
        TestHost.await { TestHost.views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "История действий" } && !bellAlert(activity, "История действий") }
        open("Друзья")
        TestHost.await { TestHost.views(activity.window.decorView).any { it is Toolbar && it.isShown && it.title == "История друзей" } && !bellAlert(activity, "История друзей") }
        open("Цели")
        // Events go off while Действия and Друзья are already open, and the Targets bell shows the
        // alert first.
        openSettings(activity, "Уведомления").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { shown(activity, "Уведомления") == null && bellAlert(activity, "Цели") }
        open("Действия")
        // Each history tab now shows the alert, the tabs opened before the change and Группы
        // opened after it alike.
        TestHost.await { bellAlert(activity, "История действий") }
        open("Группы")
        TestHost.await { bellAlert(activity, "История сообществ") }
        open("Друзья")
        TestHost.await { bellAlert(activity, "История друзей") }
    }
}
