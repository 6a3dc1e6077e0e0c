/*
 * Exercises the friend history tab through the real MainActivity against the in-process backend.
 * signedInWithAnna seeds the account and target, signs in and keeps the account in a field for
 * later server-side checks. row and fragment search the fragment tree and its recycler for a row
 * by its text, waiting until it appears; that row's options menu is then driven through the
 * fragment's pendingRequest popup. Assertions compare the texts on screen, the requests received
 * since a mark, the backend's visible history and the app's cache.
 */
package com.ru.notifications.vk.friendhistory

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.actionhistory2.SolroToCacheImpl
import backend.Account
import backend.obj
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.navigation.NavigationBarView
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment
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
import org.robolectric.annotation.Config
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The friend history tab ("Друзья") against the backend replacement: a user signed in with a code
 * whose target Anna Smirnova has the friend subscription on sees her friend events (vk-example.json:
 * Пётр Иванов added, Мария Соколова removed; the example's later "added" comes due while the tests run,
 * so nothing here counts on it). A tall screen lays out every row of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+h2000dp")
class FriendHistoryTest {
    /**
     * Each test's launch starts a Koin context, and stopping it here lets the next test start a
     * fresh one.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * Set by signedInWithAnna; tests that read it must sign in first, or the lateinit access
     * throws.
     */
    private lateinit var account: Account

    private fun signedInWithAnna(): MainActivity {
        val activity = TestHost.launch().get()
        val container = TestHost.container
        TestHost.await { container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        // Held under the state lock while the account is credited and the target added, like the
        // other backend accesses here.
        account = synchronized(state) {
            val user = state.vk.userByCode("111111")!!
            // Credits 10 before adding Anna with fr_e set to 1, the subscription the class comment
            // describes as on.
            state.credit(user.id, 10).also { acc ->
                state.addTarget(acc, obj("l" to "anna_smirnova", "fr_e" to 1))
            }
        }
        // Signing in after seeding means the first load after sign-in already includes Anna's
        // friend events.
        TestHost.signInWithCode("111111")
        return activity
    }

    private fun openFriendsTab(activity: MainActivity) {
        val bar = activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!
        // Finds the tab by its title, then clicks the view that carries the menu item's id.
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Друзья" }
        activity.findViewById<View>(item.itemId)!!.performClick()
    }

    /**
     * Searches depth first: returns the first fragment that is a SolroToFragment, otherwise looks
     * in each child fragment manager, and gives null if none is found.
     */
    private fun fragment(fm: FragmentManager): SolroToFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? SolroToFragment ?: fragment(it.childFragmentManager) }

    private fun row(activity: MainActivity, text: String): View {
        lateinit var found: View
        TestHost.await {
            // Returns false from the wait while the fragment, its view or the recycler is not
            // there yet, so the await keeps polling.
            val rv = fragment(activity.supportFragmentManager)?.view?.findViewById<ViewGroup>(R.id.recycler_view) ?: return@await false
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in TestHost.texts(it) }?.also { found = it } != null
        }
        return found
    }

    /**
     * Loads every cached row (null argument) through a cache built from the container's instances.
     */
    private fun cached(): List<*> = runBlocking { SolroToCacheImpl(TestHost.container.kodein.direct.instance(), TestHost.container.kodein.direct.instance()).load(null) }

    @Test
    fun tabShowsTheFriendEventsOfTargetsWithTheSubscriptionOn() {
        val activity = signedInWithAnna()
        // Marks the request count, so receivedSince(from) sees only the requests the tab triggers.
        val from = TestHost.backend.received.size
        openFriendsTab(activity)
        TestHost.await { TestHost.texts(activity.window.decorView).containsAll(listOf("Добавила в список друзей пользователя 'Пётр Иванов'.", "Удалила из списка друзей пользователя 'Мария Соколова'.")) }
        val shown = TestHost.texts(activity.window.decorView)
        assertTrue(shown.toString(), "Анна Смирнова" in shown)
        // newest first: the removal (50 min ago) above the addition (100 min ago)
        assertTrue(shown.toString(), shown.indexOf("Удалила из списка друзей пользователя 'Мария Соколова'.") < shown.indexOf("Добавила в список друзей пользователя 'Пётр Иванов'."))
        assertTrue(TestHost.receivedSince(from).any { it.path == "v3/fr/history/list/get" })
        // The events are also written to the cache, compared by their formatted subtitle.
        TestHost.await { cached().map { (it as SolroToItemModel).subtitleFormatted }.containsAll(listOf("Добавила в список друзей пользователя 'Пётр Иванов'.", "Удалила из списка друзей пользователя 'Мария Соколова'.")) }
    }

    @Test
    fun switchingTheFriendsSubscriptionOffRemovesItsRowsAfterTheAnswer() {
        val activity = signedInWithAnna()
        openFriendsTab(activity)
        // Waits for Anna's event row, so the switch happens only after the tab has loaded.
        row(activity, "Добавила в список друзей пользователя 'Пётр Иванов'.")
        // Цели: Anna's options -> the friends item (open, copy, action, friends, groups, delete) -> confirm
        TestHost.switchTargetOption(activity, "Анна Смирнова", 3)
        // The answer names the friend history's update task: the tab reloads without her friend events.
        openFriendsTab(activity)
        // After the reload, the added-friend event is gone and the "subscription off" text is
        // shown instead.
        TestHost.await { TestHost.texts(activity.window.decorView).let { "Добавила в список друзей пользователя 'Пётр Иванов'." !in it && "Подписка выключена." in it } }
    }

    @Test
    fun addToTargetListOpensTheAddDialogWithTheFriendsLink() {
        val activity = signedInWithAnna()
        openFriendsTab(activity)
        row(activity, "Добавила в список друзей пользователя 'Пётр Иванов'.").findViewById<View>(R.id.optionsIcon)!!.performClick()
        // The row's options click leaves its popup in the fragment's pendingRequest, and its menu
        // is driven from there.
        val menu = fragment(activity.supportFragmentManager)!!.pendingRequest!!.menu as MenuBuilder
        val add = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == activity.getString(R.string.add_to_target_list) }
        menu.performItemAction(add, 0)
        TestHost.await {
            // The add dialog's input field is prefilled with the page link of the user from the
            // clicked row.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.findViewById<EditText>(R.id.input)?.text?.toString() == "https://vk.ru/id1003" }
        }
    }

    @Test
    fun openingAFriendsPageWithNoAppForItShowsTheFailure() {
        val activity = signedInWithAnna()
        // With this Robolectric setting, starting an intent that no activity resolves throws
        // ActivityNotFoundException instead of passing silently.
        shadowOf(activity.application).checkActivities(true)
        openFriendsTab(activity)
        row(activity, "Добавила в список друзей пользователя 'Пётр Иванов'.").findViewById<View>(R.id.optionsIcon)!!.performClick()
        val menu = fragment(activity.supportFragmentManager)!!.pendingRequest!!.menu as MenuBuilder
        val open = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == activity.getString(R.string.open_friend_vk_user_link) }
        menu.performItemAction(open, 0)
        // The app catches that failure and shows its error_activity_not_found text.
        TestHost.await { activity.getString(R.string.error_activity_not_found) in TestHost.texts(activity) }
    }

    @Test
    fun aTargetsFriendsCardOpensThatTargetsFriendHistory() {
        val activity = signedInWithAnna()
        val from = TestHost.backend.received.size
        // The card appears once the targets list has loaded after sign-in.
        TestHost.await { activity.findViewById<View>(R.id.friendSubscriptionCard)?.isShown == true }
        activity.findViewById<View>(R.id.friendSubscriptionCard)!!.performClick()
        row(activity, "Удалила из списка друзей пользователя 'Мария Соколова'.")
        val toolbar = fragment(activity.supportFragmentManager)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("История друзей - Анна Смирнова", toolbar.title.toString())
        val request = TestHost.receivedSince(from).first { it.path == "v3/fr/history/list/get" }
        // The history request names only Anna's target, using the single key in the account's
        // targets.
        assertTrue(request.body, request.body.contains("\"t_id_l\":[\"${account.targets.keys.single()}\"]"))
    }

    @Test
    fun deleteRemovesTheHistoryOnTheServer() {
        val activity = signedInWithAnna()
        openFriendsTab(activity)
        row(activity, "Добавила в список друзей пользователя 'Пётр Иванов'.")
        val from = TestHost.backend.received.size
        val toolbar = fragment(activity.supportFragmentManager)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        val menu = toolbar.menu as MenuBuilder
        // Picks the delete item by its title string from the history feature's resources.
        val delete = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == activity.getString(com.ru.notifications.vk.feature.history.R.string.history_delete) }
        TestHost.await { delete.isVisible }
        menu.performItemAction(delete, 0)
        TestHost.await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/fr/history/list/delete" } }
        TestHost.await { "Добавила в список друзей пользователя 'Пётр Иванов'." !in TestHost.texts(activity.window.decorView) }
        val target = account.targets.values.single()
        // On the server, Anna's friend history visible to this account is now empty.
        assertEquals(emptyList<Any>(), synchronized(TestHost.backend.state) { TestHost.backend.state.historyVisible(account, target, "fr") })
    }
}
