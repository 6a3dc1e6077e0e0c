/*
 * Drives the balance history screen end to end under Robolectric against the in-process backend.
 * signedIn seeds a credited account with one target and signs in; helpers then act through the UI
 * (the targets popup, the profile tab, the toolbar menu) or directly on the backend state, always
 * inside synchronized(state). Before an action, each test records TestHost.backend.received.size,
 * so receivedSince counts only the requests that follow it. stored() reads the app's cache table
 * through the DI container, and tests check it alongside what the screen shows.
 */
package com.ru.notifications.vk.balancehistory

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actionhistory2.BalanceHistoryRepositoryImpl
import backend.Account
import backend.obj
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.FriendSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentAdvertisingBalanceHistoryItemModel
import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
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
import org.robolectric.shadows.ShadowDialog

/**
 * Profile -> "История баланса": the write-off of a subscription the user enabled on the targets tab and the
 * replenishment of a watched rewarded ad show with their amounts; delete (confirmed) empties the history on
 * the server, and the list after a refresh.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceHistoryTest {
    /**
     * Each test's launch starts a Koin context, and stopping it here lets the next test start a
     * fresh one.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * Compared against the paths of the requests the backend received, to tell whether and how
     * often the app asked to delete.
     */
    private val delete = "v1/balance/history/list/delete"
    /**
     * The list request the screen sends on open and on refresh; failNext targets it in the last
     * test.
     */
    private val updateGet = "v1/balance/history/list/update/get"

    /** Signs in with user 111111's code (what the code sheet's UserAuthorizationFlow does); the server holds Anna as a target, no subscription on. */
    private fun signedIn(): Pair<MainActivity, Account> {
        val activity = TestHost.launch().get()
        val container = TestHost.container
        // Waits for app initialization before touching backend state, so the seeded data is in
        // place before sign-in starts loading.
        TestHost.await { container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        // The backend state is shared with the code serving requests, so reads and writes here
        // hold its lock, like every other access in this class.
        val account = synchronized(state) {
            val user = state.vk.userByCode("111111")!!
            // Credits 10, so the friends subscription's charge of 3 later leaves 7, the balance
            // enableFriendsSubscription waits for.
            state.credit(user.id, 10).also { acc ->
                state.addTarget(acc, obj("l" to "anna_smirnova"))
            }
        }
        // Signing in after seeding means the first load after sign-in already sees Anna as a
        // target.
        TestHost.signInWithCode("111111")
        return activity to account
    }

    /**
     * Returns the first fragment of type T that is added, not hidden and has a view on screen, or
     * null when none qualifies yet.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        TestHost.fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && !it.isHidden && it.view?.isShown == true }

    /** The targets tab: Anna's options, "friends" (enable, confirmed): the server charges the subscription. */
    private fun enableFriendsSubscription(activity: MainActivity, account: Account) {
        lateinit var row: View
        TestHost.await {
            val list = activity.findViewById<ViewGroup>(R.id.recycler_view)
            // Condition turns true once an options icon is found whose parent row shows "Анна
            // Смирнова"; also stores that icon in row for the click.
            list != null && TestHost.views(list).firstOrNull { it.id == R.id.optionsIcon && "Анна Смирнова" in TestHost.texts(it.parent as View) }?.also { row = it } != null
        }
        row.performClick()
        // Clicking the icon leaves the popup in the fragment's pendingRequest, so the test can
        // drive its menu without a real touch.
        val popup = TestHost.fragments(activity.supportFragmentManager).filterIsInstance<TargetsFragment>().first().pendingRequest!!
        val menu = popup.menu as MenuBuilder
        // Index 3 is the friends item in the order open, copy, action, friends, groups, delete;
        // the confirm that follows enables it.
        menu.performItemAction(menu.getItem(3), 0)
        TestHost.confirm()
        // 10 credited minus the charge of 3 gives 7, so this waits until the server has applied
        // the charge.
        TestHost.await { synchronized(TestHost.backend.state) { account.balance == 7L } }
    }

    private fun openBalanceHistory(activity: MainActivity): BalanceHistoryFragment {
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        // Runs pending main-looper work, so the tab's fragment transaction commits before the
        // await looks for ProfileFragment.
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.await { activity.shown<ProfileFragment>() != null }
        TestHost.tap(activity.shown<ProfileFragment>()!!.requireView(), "История баланса")
        TestHost.await { activity.shown<BalanceHistoryFragment>() != null }
        return activity.shown()!!
    }

    /** What the app keeps in its BalanceHistory table (the screen's cache). */
    private fun stored(): List<BalanceHistoryItemModel> = runBlocking {
        val di = TestHost.container.kodein.direct
        // Builds the repository from the container's instances and loads every stored row (null
        // argument), cast to the common model type.
        BalanceHistoryRepositoryImpl(di.instance(), di.instance()).load(null).map { it as BalanceHistoryItemModel }
    }

    private fun tapDelete(screen: BalanceHistoryFragment) {
        // the toolbar's delete item, shown while the list has entries
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // deleteHistoryItem may still be null before the menu is inflated; the safe call keeps the
        // wait going until it exists.
        TestHost.await { screen.deleteHistoryItem?.isVisible == true }
        (toolbar.menu as MenuBuilder).performItemAction(screen.deleteHistoryItem!!, 0)
    }

    private fun adWatched(account: Account): Long = synchronized(TestHost.backend.state) {
        // a rewarded ad watched to the end: the server credits it (as v1/balance/replenishment/advertising does)
        TestHost.backend.state.adReplenish(account)
        // Returns the amount the backend credits for the ad, so the test can match the "+reward"
        // text and the stored amount.
        TestHost.backend.vk.adReward
    }

    @Test
    fun writeOffAndAdReplenishmentShowWithTheirAmountsAndDeleteEmptiesTheHistory() {
        val (activity, account) = signedIn()
        enableFriendsSubscription(activity, account)
        val reward = adWatched(account)
        val screen = openBalanceHistory(activity)
        TestHost.await {
            // The write-off shows as "-3", the same charge that took the balance from 10 to 7.
            TestHost.texts(screen.view).containsAll(listOf("Списание: Друзья, Анна Смирнова", "-3", "Пополнение за просмотр рекламы", "+$reward"))
        }
        // the list is kept in the table, each row with its kind and amount
        TestHost.await { stored().size == 2 }
        // The later ad credit comes first in the table, then the earlier write-off of 3; each row
        // is cast to its kind to read balanceChange.
        assertEquals(listOf(reward, 3L), stored().map { (it as? ReplenishmentAdvertisingBalanceHistoryItemModel)?.balanceChange
            ?: (it as FriendSubscriptionWriteOffBalanceHistoryItemModel).balanceChange })
        // Marks the request count, so receivedSince(from) later counts only the requests sent
        // after this point.
        val from = TestHost.backend.received.size
        tapDelete(screen)
        TestHost.confirm()
        TestHost.await { TestHost.receivedSince(from).any { it.path == delete } }
        // Server side: the account's history is empty once the delete has been processed.
        TestHost.await { synchronized(TestHost.backend.state) { account.balanceItems.isEmpty() } }
        // the app is done with the delete (its store's job queues drained): a pull now is not deferred behind it
        TestHost.await { screen.viewModel.items.value.isEmpty() && screen.viewModel.store.scope.pending.isEmpty() }
        // pull to refresh: the listener a pull gesture calls; the server's (now empty) list comes back
        val afterDelete = TestHost.backend.received.size
        val refresh = screen.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // Reads the layout's private listener field by reflection, so the test can call what a
        // pull gesture would call.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true // as the gesture shows the spinner; the arrived page stops it
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Done once the list request has gone out and the arrived page has turned the spinner off.
        TestHost.await { TestHost.receivedSince(afterDelete).any { it.path == updateGet } && !refresh.isRefreshing }
        TestHost.await { stored().isEmpty() }
        assertTrue(TestHost.texts(screen.view).none { it == "Пополнение за просмотр рекламы" || it == "Списание: Друзья, Анна Смирнова" })
        // Exactly one delete since the mark: the refresh that follows sends no second delete.
        assertEquals(1, TestHost.receivedSince(from).count { it.path == delete })
    }

    @Test
    fun cancelledDeleteSendsNothingAndKeepsTheRows() {
        val (activity, account) = signedIn()
        val reward = adWatched(account)
        val screen = openBalanceHistory(activity)
        TestHost.await { TestHost.texts(screen.view).containsAll(listOf("Пополнение за просмотр рекламы", "+$reward")) }
        val from = TestHost.backend.received.size
        tapDelete(screen)
        // Waits for the confirmation dialog before pressing its button.
        TestHost.await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // Lets any work posted by the cancel run before checking that no delete request was sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TestHost.receivedSince(from).none { it.path == delete })
        assertTrue("Пополнение за просмотр рекламы" in TestHost.texts(screen.view))
        // The server still holds the single ad credit.
        assertEquals(1, synchronized(TestHost.backend.state) { account.balanceItems.size })
    }

    @Test
    fun reopenedWhileTheServerRefusesShowsTheStoredRows() {
        val (activity, account) = signedIn()
        val reward = adWatched(account)
        openBalanceHistory(activity).let { screen ->
            TestHost.await { TestHost.texts(screen.view).contains("Пополнение за просмотр рекламы") && stored().size == 1 }
        }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.await { activity.shown<BalanceHistoryFragment>() == null }
        // The next list request gets this error body as its answer instead of the server's list.
        TestHost.backend.failNext(updateGet, """{"e":{"c":"Validation","m":"Ошибка","p":{}}}""")
        val from = TestHost.backend.received.size
        val screen = openBalanceHistory(activity)
        TestHost.await { TestHost.receivedSince(from).any { it.path == updateGet } }
        // Even though the refresh failed, the reopened screen shows the stored ad row with its
        // amount.
        TestHost.await { TestHost.texts(screen.view).containsAll(listOf("Пополнение за просмотр рекламы", "+$reward")) }
    }
}
