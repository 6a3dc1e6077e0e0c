package com.ru.notifications.vk.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actionhistory2.ActionHistoryRepository
import account.data.AuthorizationController
import app.history4.HistoryRepository
import app.history4.UserRepository
import com.google.android.material.navigation.NavigationBarView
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

/**
 * The action history tab ("Действия") against the backend replacement: a user signed in with a code
 * (the two calls of the sign-in sheet's middleware, AuthCodeSignIn) who has two targets with the action
 * subscription on (added through the targets' repository) sees their events.
 */
@RunWith(RobolectricTestRunner::class)
class ActionHistoryTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private fun signedInWithTwoTargets(): MainActivity {
        val activity = TestHost.launch().get()
        val initializer = TestHost.container.applicationInitializationController
        TestHost.await { initializer.initializedState.stateFlow.value }
        val di = TestHost.container.kodein.direct
        runBlocking {
            // what the sign-in sheet's middleware (AuthCodeSignIn) does with a code
            val user = UserRepository(di.instance()).fetchUser("111111")
            di.instance<AuthorizationController>().refreshAuthorization(user.id)
            val targets = di.instance<HistoryRepository>()
            targets.saveParams("https://vk.ru/anna_smirnova", true, false, false, false)
            targets.saveParams("https://vk.ru/petr_ivanov", true, false, false, false)
        }
        return activity
    }

    private fun openActionsTab(activity: MainActivity) {
        val bar = activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Действия" }
        activity.findViewById<View>(item.itemId)!!.performClick()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun cached(): List<*> = runBlocking { TestHost.container.kodein.direct.instance<ActionHistoryRepository>().load(null) }

    @Test
    fun refusedListShowsNoEventsAndStoresNothing() {
        val activity = signedInWithTwoTargets()
        TestHost.backend.failNext("v3/ac/history/list/get", """{"e":{"c":"Validation","m":"Ошибка","p":{}}}""")
        val from = TestHost.backend.received.size
        openActionsTab(activity)
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v3/ac/history/list/get" } }
        TestHost.await { activity.findViewById<View>(R.id.loading_view)?.isShown == false }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.none { it == "Анна Смирнова" })
        assertEquals(0, cached().size)
    }

    @Test
    fun tabListsTheTargetsEventsNewestFirstAndCachesThem() {
        val activity = signedInWithTwoTargets()
        val from = TestHost.backend.received.size
        openActionsTab(activity)
        TestHost.await { texts(activity.window.decorView).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        val shown = texts(activity.window.decorView)
        // the subscriptions turned on just now come before Anna's going offline half an hour ago
        assertTrue(shown.toString(), shown.indexOf("Подписка включена") in 0 until shown.indexOf("Вышел(а) из сети"))
        // one page request: a loaded page does not fail the store and start the load over
        TestHost.await { activity.findViewById<View>(R.id.loading_view)?.isShown == false }
        assertEquals(1, TestHost.receivedSince(from).count { it.path == "v3/ac/history/list/get" })
        assertTrue(cached().isNotEmpty())
    }
}
