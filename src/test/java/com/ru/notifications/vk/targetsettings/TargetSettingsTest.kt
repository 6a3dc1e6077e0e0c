package com.ru.notifications.vk.targetsettings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actionhistory2.LocalDataSource
import app.storage.DatabaseProvider
import app.targetsettings.TargetSettingDatabaseModel
import backend.Account
import backend.obj
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A target's notification and history settings, opened from its card on the targets tab. */
@RunWith(RobolectricTestRunner::class)
class TargetSettingsTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: MainActivity

    /** Starts the program and signs in with [code]; the user's one target (Anna) has the subscriptions [kinds] on. */
    private fun signedIn(code: String, vararg kinds: String): Account {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        val account = synchronized(state) {
            val user = state.vk.userByCode(code)!!
            state.credit(user.id, 10).also { acc ->
                acc.targets.clear()
                state.addTarget(acc, obj(*kinds.map { "${it}_e" to 1 }.toTypedArray(), "l" to "anna_smirnova"))
            }
        }
        TestHost.signInWithCode(code)
        return account
    }

    private fun screen() = TestHost.texts(activity.window.decorView)

    /** The shown list row holding the text [text]. */
    private fun listRow(text: String): View? = TestHost.views(activity.window.decorView)
        .filter { it.isShown && it.parent is RecyclerView }
        .firstOrNull { row -> TestHost.views(row).any { it is TextView && it.text.toString() == text } }

    private fun card(id: Int) = listRow("Анна Смирнова")?.findViewById<View>(id)

    /** Taps the card [cardId] of Anna's row and waits for the switch row [text]. */
    private fun open(cardId: Int, text: String): View {
        TestHost.await { card(cardId) != null }
        card(cardId)!!.performClick()
        // The screen has settled: the server's list is shown (switches enabled) and the spinner stopped.
        TestHost.await {
            val refresh = TestHost.views(activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().firstOrNull { it.isShown }
            listRow(text)?.let { TestHost.views(it).any { v -> v is SwitcherX && v.isEnabled } } == true && refresh?.isRefreshing == false
        }
        return listRow(text)!!
    }

    private fun checked(row: View) = TestHost.views(row).filterIsInstance<SwitcherX>().single().isChecked()

    private fun settingRequests(from: Int) = TestHost.receivedSince(from).filter { it.path == "v1/target/setting/disabled/list/set" }

    /** The TargetSetting rows of [type] ("n", "h") as id to enabled. */
    private fun stored(type: String, targetId: String): Map<String, Boolean> {
        val di = TestHost.container.kodein.direct
        val local = di.instance<LocalDataSource>()
        @Suppress("UNCHECKED_CAST")
        val rows = runBlocking {
            di.instance<DatabaseProvider>().runWithRetry({ q -> local.selectSettings(q, type, targetId) }, null)
        } as List<TargetSettingDatabaseModel>
        return rows.associate { it.id to it.enabled }
    }

    @Test
    fun switchedOffOnlineNotificationIsSentKeptAfterReopeningAndLightsTheCard() {
        val account = signedIn("111111", "ac")
        val target = account.targets.values.single()
        val from = TestHost.backend.received.size
        val online = open(R.id.notificationSettingsCard, "Онлайн")
        assertTrue("Уведомления: Анна Смирнова" in screen())
        // The settings are listed under their subscription's header.
        assertTrue(listRow("Действия") != null)
        // Only the subscription the target has lists its settings.
        assertFalse("Новый друг" in screen())
        assertTrue(checked(online))
        online.performClick()
        TestHost.await { !checked(listRow("Онлайн")!!) }

        // "ОК" leaves the screen, which sends what the switches changed.
        TestHost.views(activity.window.decorView).single { it.id == R.id.action_button && it.isShown }.performClick()
        TestHost.await { settingRequests(from).isNotEmpty() && listRow("Онлайн") == null }
        val body = settingRequests(from).single().body
        assertTrue(body, body.contains("\"ac_d_id_l\":[\"o\"]") && body.contains("\"ty\":\"n\""))
        synchronized(TestHost.backend.state) {
            assertEquals(setOf("o"), target.subs.getValue("ac").notificationDisabled)
            assertTrue(target.subs.getValue("ac").historyDisabled.isEmpty())
        }
        // The card shows the server's answer: some notifications are off, all history is on.
        TestHost.await { card(R.id.notificationSettingsAlert)?.isShown == true }
        assertFalse(card(R.id.historySettingsAlert)!!.isShown)
        assertEquals(false, stored("n", target.id)["o"])

        // Reopened and refreshed, it stays off.
        open(R.id.notificationSettingsCard, "Онлайн")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        val loads = TestHost.backend.received.count { it.path == "v1/target/setting/list/get" }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestHost.await { TestHost.backend.received.count { it.path == "v1/target/setting/list/get" } > loads && !refresh.isRefreshing }
        assertFalse(checked(listRow("Онлайн")!!))
    }

    @Test
    fun historySettingsAreKeptApartFromNotificationSettings() {
        val account = signedIn("222222", "fr")
        val target = account.targets.values.single()
        val from = TestHost.backend.received.size
        open(R.id.historySettingsCard, "Новый друг").performClick()
        TestHost.await { !checked(listRow("Новый друг")!!) }
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { settingRequests(from).isNotEmpty() }
        // The list of the subscription shown is sent, with the ids switched off; the others are left out.
        val body = settingRequests(from).single().body
        assertTrue(body, body.contains("\"ty\":\"h\"") && body.contains("\"fr_d_id_l\":[\"fr_a\"]"))
        assertFalse(body, body.contains("\"ac_d_id_l\":[") || body.contains("\"gr_d_id_l\":["))
        synchronized(TestHost.backend.state) {
            assertEquals(setOf("fr_a"), target.subs.getValue("fr").historyDisabled)
            assertTrue(target.subs.getValue("fr").notificationDisabled.isEmpty())
        }
        assertEquals(false, stored("h", target.id)["fr_a"])

        // The notification settings of the same target still have it on, on screen and in the table.
        TestHost.await { listRow("Новый друг") == null }
        assertTrue(checked(open(R.id.notificationSettingsCard, "Новый друг")))
        TestHost.await { stored("n", target.id)["fr_a"] == true }
        assertEquals(false, stored("h", target.id)["fr_a"])
    }
}
