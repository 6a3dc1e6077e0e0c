package com.ru.notifications.vk.targetdetails

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Account
import backend.obj
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.presentation.MainActivity
import notifications.talrelor.holder.DetailedCacheItem
import notifications.talrelor.holder.TalreLorItemDelegate
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import app.adapter.ItemAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The details of a target, opened by a tap on its row in the targets tab. */
@RunWith(RobolectricTestRunner::class)
class TargetDetailsTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: MainActivity

    /** Starts the program and signs in with [code]; the user has one target on the server, Anna. */
    private fun signedIn(code: String): Account {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        val account = synchronized(state) {
            val user = state.vk.userByCode(code)!!
            state.credit(user.id, 10).also { acc ->
                acc.targets.clear()
                state.addTarget(acc, obj("l" to "anna_smirnova"))
            }
        }
        TestHost.signInWithCode(code)
        return account
    }

    private fun screen() = TestHost.texts(activity.window.decorView)

    private fun shownToolbarTitles() = TestHost.views(activity.window.decorView).filter { it is Toolbar && it.isShown }.map { (it as Toolbar).title?.toString() }

    /** The details list (the shown list whose rows are the details' own row holders). */
    private fun details(): RecyclerView? = TestHost.views(activity.window.decorView).filterIsInstance<RecyclerView>()
        .firstOrNull { it.isShown && (it.adapter as? ItemAdapter)?.items?.firstOrNull() is TalreLorItemDelegate }

    /** Taps Anna's row in the targets list. */
    private fun openAnna() {
        TestHost.await { TestHost.views(activity.window.decorView).any { it.isShown && it.parent is RecyclerView && "Анна Смирнова" in TestHost.views(it).filterIsInstance<TextView>().map { t -> t.text.toString() } } }
        TestHost.views(activity.window.decorView)
            .first { it.isShown && it.parent is RecyclerView && "Анна Смирнова" in TestHost.views(it).filterIsInstance<TextView>().map { t -> t.text.toString() } }
            .performClick()
    }

    /** The texts of the value rows the details list holds (rows below the screen's edge included). */
    private fun values(): List<String> = (details()?.adapter as? ItemAdapter)?.items.orEmpty()
        .mapNotNull { ((it as? DetailedCacheItem)?.item as? ValueTalreLorItemModel)?.text }

    private fun targetGets(from: Int) = TestHost.receivedSince(from).filter { it.path == "v1/target/get" }

    @Test
    fun detailsComeFromTheServerAndPullToRefreshShowsTheNewStatus() {
        val account = signedIn("111111")
        // The VK side from a copy of the VK file, which this test then edits.
        val vkFile = File.createTempFile("vk-data", ".json").apply { deleteOnExit() }
        val vkText = File(System.getProperty("app.vk.data", "stubs/backend/vk-example.json")).readText()
        vkFile.writeText(vkText)
        TestHost.backend.load(vkFile)
        val from = TestHost.backend.received.size
        openAnna()
        TestHost.await { targetGets(from).isNotEmpty() && details() != null && screen().containsAll(listOf("Имя", "Адрес", "anna_smirnova")) }
        assertTrue(shownToolbarTitles().toString(), "Анна Смирнова" in shownToolbarTitles())
        assertTrue(targetGets(from).single().body.contains("\"t_id\":\"${account.targets.values.single().id}\""))
        assertTrue(values().toString(), "Новый статус" in values())
        // Her last visit (half an hour ago from an iPhone) as text, with no enum name.
        assertTrue(values().toString(), values().any { it.endsWith(" · iPhone") } && values().none { "IPHONE" in it })

        // Anna changes her status on VK five times, a pull after each: the server reads the changed file
        // at the next request, and its answer's "target changed" task loads the target once more.
        // Each pull settles (two loads) with the new status; the main looper runs without pause, so the
        // second load may start while the first is ending.
        assertTrue(vkText.contains("\"st\": \"Новый статус\""))
        val refresh = TestHost.views(details()!!.rootView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        for ((pull, status) in listOf("Другой статус", "Статус 2", "Статус 3", "Статус 4", "Статус 5").withIndex()) {
            vkFile.writeText(vkText.replace("\"st\": \"Новый статус\"", "\"st\": \"$status\""))
            (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            TestHost.await(pauseMs = 0) { targetGets(from).size == 3 + 2 * pull && status in values() && !refresh.isRefreshing }
        }
        assertFalse("Новый статус" in values())
    }

    @Test
    fun detailsRefusedOnceAreAskedAgainAndShown() {
        signedIn("111111")
        TestHost.backend.failNext("v1/target/get", """{"e":{"c":"Busy","m":"Занято","p":{"t":500}}}""")
        val from = TestHost.backend.received.size
        openAnna()
        TestHost.await { targetGets(from).size == 2 && screen().containsAll(listOf("Имя", "Адрес", "anna_smirnova")) }
    }

    @Test
    fun aTargetGoneFromTheServerShowsNoDetails() {
        val account = signedIn("222222")
        TestHost.await { "Анна Смирнова" in screen() }
        // Deleted elsewhere; the app has not heard of it yet.
        synchronized(TestHost.backend.state) {
            account.targets.clear()
            TestHost.backend.state.tasks.clear()
        }
        val from = TestHost.backend.received.size
        openAnna()
        TestHost.await { targetGets(from).isNotEmpty() }
        TestHost.await {
            val refresh = TestHost.views(activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().firstOrNull { it.isShown && it.findViewById<View>(R.id.recycler_view) != null }
            "Анна Смирнова" in shownToolbarTitles() && refresh != null && !refresh.isRefreshing
        }
        // NotExists: the screen leaves loading with no rows of the target.
        assertFalse("Адрес" in screen())
        assertEquals(1, targetGets(from).size)
    }
}
