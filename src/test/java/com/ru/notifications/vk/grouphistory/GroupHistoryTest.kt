package com.ru.notifications.vk.grouphistory

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.view.menu.MenuBuilder
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import android.view.View
import android.widget.TextView
import app.actionhistory2.GroupHistoryCacheStore
import app.history4.HistoryRepository
import backend.obj
import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group history tab ("Группы") against the backend replacement: a user signed in with a code has
 * Anna (group subscription on; in the example VK data she joined "Бег по утрам" and left "Афиша города")
 * and Maria (action subscription only; she followed a page) as targets.
 */
@RunWith(RobolectricTestRunner::class)
class GroupHistoryTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: MainActivity

    private fun signedInWithTargets() {
        // the subscriptions the two targets get are paid from the balance: this test pays it in
        activity = TestHost.launch { it.credit(it.vk.userByCode("111111")!!.id, 10) }.get()
        TestHost.signInWithCode("111111")
        val di = TestHost.container.kodein.direct
        runBlocking {
            val targets = di.instance<HistoryRepository>()
            targets.saveParams("https://vk.ru/anna_smirnova", false, false, true, false)
            targets.saveParams("https://vk.ru/id1004", true, false, false, false)
        }
    }

    private fun openGroupsTab() {
        activity.findViewById<View>(R.id.nav_closed_apps)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val joined = "Вступил(а) в группу «Бег по утрам»"
    private val left = "Вышел(а) из группы «Афиша города»"

    private fun cached(): List<*> = runBlocking {
        val di = TestHost.container.kodein.direct
        GroupHistoryCacheStore(di.instance(), di.instance()).load(null)
    }

    @Test
    fun tabListsGroupEventsOfSubscribedTargetsNewestFirst() {
        signedInWithTargets()
        val from = TestHost.backend.received.size
        openGroupsTab()
        TestHost.await { TestHost.texts(activity).containsAll(listOf(joined, left)) }
        val shown = TestHost.texts(activity)
        // the subscription turned on just now, then leaving (about 40 minutes ago), then joining (over an hour ago)
        assertTrue(shown.toString(), shown.indexOf("Подписка включена") in 0 until shown.indexOf(left))
        assertTrue(shown.toString(), shown.indexOf(left) < shown.indexOf(joined))
        assertTrue(shown.toString(), shown.contains("Анна Смирнова"))
        // Maria's page follow is not shown: her group subscription is off
        assertTrue(shown.toString(), shown.none { it.startsWith("Подписался(ась) на страницу") })
        assertEquals(1, TestHost.receivedSince(from).count { it.path == "v3/gr/history/list/get" })
        assertTrue(cached().isNotEmpty())
    }

    @Test
    fun deleteConfirmedRemovesTheHistoryOnTheServer() {
        signedInWithTargets()
        openGroupsTab()
        TestHost.await { TestHost.texts(activity).contains(left) }
        val from = TestHost.backend.received.size
        TestHost.tap(activity, activity.getString(com.ru.notifications.vk.feature.history.R.string.history_delete))
        TestHost.tap(activity, "Подтвердить")
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/gr/history/list/delete" } }
        TestHost.await { !TestHost.texts(activity).contains(left) && !TestHost.texts(activity).contains(joined) }
        val account = TestHost.backend.state.accounts.values.single()
        assertTrue(account.targets.values.all { TestHost.backend.state.historyVisible(account, it, "gr").isEmpty() })
        // the rows go as the delete starts; the table is emptied once it is done
        TestHost.await { cached().isEmpty() }
    }

    @Test
    fun switchingTheGroupsSubscriptionOffRemovesItsRowsAfterTheAnswer() {
        signedInWithTargets()
        openGroupsTab()
        TestHost.await { TestHost.texts(activity).containsAll(listOf(joined, left)) }
        // Цели: Anna's options -> the groups item (open, copy, action, friends, groups, delete) -> confirm
        TestHost.switchTargetOption(activity, "Анна Смирнова", 4)
        val sub = TestHost.backend.state.accounts.values.single().targets.values.first { it.vk.screenName == "anna_smirnova" }.subs.getValue("gr")
        TestHost.await { synchronized(TestHost.backend.state) { !sub.enabled } }
        // The answer that switched it names the group history's update task: the list reloads without its events.
        openGroupsTab()
        TestHost.await { TestHost.texts(activity).let { joined !in it && left !in it && "Подписка выключена" in it } }
    }

    @Test
    fun itemMenuCopiesTheGroupLink() {
        signedInWithTargets()
        openGroupsTab()
        TestHost.await { TestHost.texts(activity).contains(left) }
        // the row's options icon opens its menu
        var row = TestHost.roots(activity).flatMap { TestHost.views(it) }.first { it is TextView && it.text.toString() == left }
        while (row.findViewById<View>(R.id.optionsIcon) == null) row = row.parent as View
        row.findViewById<View>(R.id.optionsIcon)!!.performClick()
        val fragment = TestHost.fragments(activity.supportFragmentManager).filterIsInstance<GroupHistoryFragment>().single()
        TestHost.await { fragment.pendingRequest != null }
        val menu = fragment.pendingRequest!!.menu as MenuBuilder
        val copy = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Скопировать ссылку на сообщество" }
        menu.performItemAction(copy, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://vk.ru/club3003", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun targetsGroupCardOpensThatTargetsGroupHistory() {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        synchronized(state) {
            val user = state.vk.userByCode("111111")!!
            val acc = state.credit(user.id, 10)
            state.addTarget(acc, obj("l" to "anna_smirnova", "gr_e" to 1))
        }
        TestHost.signInWithCode("111111")
        lateinit var row: View
        TestHost.await {
            val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
            rv != null && (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { r -> TestHost.views(r).any { it is TextView && it.text.toString() == "Анна Смирнова" } }?.also { row = it } != null
        }
        row.findViewById<View>(R.id.groupSubscriptionCard)!!.performClick()
        TestHost.await { TestHost.texts(activity).containsAll(listOf("История сообществ - Анна Смирнова", left, joined)) }
    }
}
