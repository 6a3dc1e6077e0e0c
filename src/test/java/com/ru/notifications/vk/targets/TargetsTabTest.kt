/*
 * Checks a signed-in user's home tab against TestHost's backend. The areas covered are listing,
 * row dividers, paging, pull to refresh, the row popup (open, copy, subscription toggle, delete),
 * the subscription cards, and switching users after logout. signedIn launches the app and waits
 * for initialization. It then prepares the account under the backend state's lock and only after
 * that signs in with the code, so the first list load already sees the prepared targets. The
 * helpers read the list through the ItemAdapter's TargetItem models or its laid-out rows. They
 * reach the popup through TargetsFragment.pendingRequest instead of showing it on screen. Koin is
 * stopped after each test, so every launch builds a new container.
 */
package com.ru.notifications.vk.targets

import account.data.AuthorizationController
import app.prefs.AuthPreferences
import org.kodein.di.direct
import org.kodein.di.instance
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history4.UserRepository
import app.actionhistory2.HistoryStoreModule
import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.runBlocking
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Account
import backend.Target
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import backend.obj
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.presentation.MainActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter.ItemAdapter
import targets.ui.TargetItem
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The targets tab (home tab) of a signed-in user against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TargetsTabTest {
    /**
     * The fragment tag under which the balance replenishment dialog is looked up; the refusal test
     * compares its "info" argument with the server's message.
     */
    private val GARVA_TO_TAG =
        "com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment"

    @After
    fun stopContainer() {
        // Ends the container this test's launch started, so the next launch can start its own.
        GlobalContext.stopKoin()
    }

    /**
     * Starts the program, signs in with the user's VK code the way the code sheet does (UserAuthorizationFlow:
     * UserRepository.fetchUser, then AuthorizationController.refreshAuthorization) and gives the user on the
     * server the targets named by [links], with no subscription on.
     */
    private fun signedIn(
        code: String,
        balance: Long,
        vararg links: String,
        setup: (Account) -> Unit = {},
    ): Pair<MainActivity, Account> {
        val activity = TestHost.launch().get()
        val container = TestHost.container
        // The backend account is edited only after initialization and before sign-in, so the
        // sign-in's first list request reads the edited data.
        TestHost.await { container.applicationInitializationController.initializedState.stateFlow.value }
        val state = TestHost.backend.state
        // Every edit of the backend state in these tests holds the same lock; inside it the
        // account is cleared, credited and filled in one block.
        val account = synchronized(state) {
            val user = state.vk.userByCode(code)!!
            // Clears targets left by earlier tests on the same VK user, since the backend's
            // accounts outlive a single test.
            state.accounts[user.id]?.targets?.clear()
            // credit yields the account that the links and the setup hook are then applied to; for
            // example, signedIn("111111", 10, "anna_smirnova") gives one target and a balance of
            // 10.
            state.credit(user.id, balance).also { acc ->
                links.forEach { state.addTarget(acc, obj("l" to it)) }
                setup(acc)
            }
        }
        // Signing in last makes the first list load include everything prepared above.
        TestHost.signInWithCode(code)
        return activity to account
    }

    /**
     * The !! fails the test if no view with this id is in the activity, for example when another
     * tab is shown.
     */
    private fun list(activity: MainActivity): RecyclerView = activity.findViewById(R.id.recycler_view)!!

    /**
     * single throws unless exactly one item in the adapter has this name.
     */
    private fun model(activity: MainActivity, name: String) = (list(activity).adapter as ItemAdapter).let { a ->
        (0 until a.itemCount).map { (a.getItem(it) as TargetItem).model }.single { it.fullName == name }
    }

    /** The names of the targets the list holds, in order. */
    private fun names(activity: MainActivity): List<String> {
        // Reads the adapter's items rather than the laid-out rows, so off-screen targets are
        // included, in the adapter's order.
        val adapter = list(activity).adapter as ItemAdapter
        return (0 until adapter.itemCount).map { (adapter.getItem(it) as TargetItem).model.fullName }
    }

    @Test
    fun afterLogoutTheNextUserSeesOnlyHerTargetsAndEvents() {
        // The setup hook adds Anna with ac_e set to 1; the test then expects her in the action
        // history tab as well as in the list.
        val (activity, _) = signedIn("111111", 10) { TestHost.backend.state.addTarget(it, obj("l" to "anna_smirnova", "ac_e" to 1)) }
        val fm = activity.supportFragmentManager
        // Both helpers look the fragment up again on each call, so they read whichever fragment
        // view is current after a tab switch.
        fun targets() = TestHost.texts(fragment(fm)?.view?.findViewById<RecyclerView>(R.id.recycler_view))
        fun actions() = TestHost.texts(TestHost.fragments(fm).filterIsInstance<ActionHistoryFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view))
        TestHost.await { "Анна Смирнова" in targets() }
        activity.findViewById<View>(R.id.nav_about)!!.performClick()
        TestHost.await { "Анна Смирнова" in actions() }
        // log-out in the profile tab
        val prefs = TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences
        // Remembered so the wait below can tell when logout has produced a new authorization.
        val application = prefs.settings.getString("AuthPreferences_application_id")
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Выйти")
        TestHost.tap(activity, "Подтвердить")
        // Returning to the home tab lets the test watch the list drop the first user's target.
        activity.findViewById<View>(R.id.nav_home)!!.performClick()
        TestHost.await { "Анна Смирнова" !in targets() }
        // the installation authorizes anew; then Anna signs in, whose one target is Pyotr
        TestHost.await { prefs.settings.getString("AuthPreferences_application_id").let { it != null && it != application } }
        val state = TestHost.backend.state
        synchronized(state) {
            state.accounts[state.vk.userByCode("222222")!!.id]?.targets?.clear()
            // The second user gets exactly one target, Pyotr, also with ac_e set to 1.
            state.addTarget(state.credit(state.vk.userByCode("222222")!!.id, 10), obj("l" to "petr_ivanov", "ac_e" to 1))
        }
        TestHost.signInWithCode("222222")
        // Both conditions are checked together, so a list still showing Anna from the first user
        // fails the wait.
        TestHost.await { "Пётр Иванов" in targets() && "Анна Смирнова" !in targets() }
        activity.findViewById<View>(R.id.nav_about)!!.performClick()
        TestHost.await { "Пётр Иванов" in actions() && "Анна Смирнова" !in actions() }
    }

    @Test
    fun signedInUserSeesTheTargetsTheServerHolds() {
        val (activity, _) = signedIn("111111", 10, "anna_smirnova", "https://vk.ru/petr_ivanov")
        TestHost.await { TestHost.texts(list(activity)).let { "Анна Смирнова" in it && "Пётр Иванов" in it } }
        // This searches the backend's whole request history, not only this test's requests.
        assertTrue(TestHost.backend.received.any { it.path == "v3/target/list/get" })
        // A divider line under each target's row but the last.
        val rv = list(activity)
        // Waits for two laid-out children and no pending layout, so the decoration heights read
        // next are final.
        TestHost.await { rv.childCount == 2 && !rv.isLayoutRequested }
        val line = activity.resources.getDimension(com.ru.notifications.vk.base.R.dimen.divider_size).toInt()
        // The first row's bottom decoration must equal divider_size, and the last row's must be 0.
        assertEquals(listOf(line, 0), (0 until 2).map { rv.layoutManager!!.getBottomDecorationHeight(rv.getChildAt(it)) })
    }

    /**
     * Depth-first through the child fragment managers; returns the first TargetsFragment found, or
     * null.
     */
    private fun fragment(fm: FragmentManager): TargetsFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? TargetsFragment ?: fragment(it.childFragmentManager) }

    /** The row showing [name]. */
    private fun row(activity: MainActivity, name: String): View {
        // found is set inside the await lambda and read only after await returns, by which point
        // the condition has matched a row.
        lateinit var found: View
        TestHost.await {
            // Only children the RecyclerView has laid out are searched, so the row must be on
            // screen.
            val rv = list(activity)
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { name in TestHost.texts(it) }?.also { found = it } != null
        }
        return found
    }

    /** Taps the row's options icon and then the popup's item at [index] (open, copy, action, friends, groups, delete). */
    private fun popupItem(activity: MainActivity, name: String, index: Int) {
        row(activity, name).findViewById<View>(R.id.optionsIcon)!!.performClick()
        // The row's options tap leaves its popup in pendingRequest; the !! fails if no popup is
        // pending.
        val popup = fragment(activity.supportFragmentManager)!!.pendingRequest!!
        val menu = popup.menu as MenuBuilder
        // Runs the menu item directly without showing the popup; the index follows the order given
        // in the KDoc above.
        menu.performItemAction(menu.getItem(index), 0)
    }

    @Test
    fun deleteAfterConfirmRemovesTheTargetOnTheServerAndFromTheList() {
        val (activity, account) = signedIn("111111", 10, "anna_smirnova", "petr_ivanov")
        // Index 5 is delete; confirm answers the confirmation dialog.
        popupItem(activity, "Пётр Иванов", 5)
        TestHost.confirm()
        TestHost.await { names(activity) == listOf("Анна Смирнова") }
        // No target on the server may still point at VK user 1003, the deleted row's user.
        assertTrue(synchronized(TestHost.backend.state) { account.targets.values.none { it.vk.id == "1003" } })
        // The cached list drops it as well, so it does not come back from the cache.
        val di = TestHost.container.kodein.direct
        // The cache is read through DatabaseProvider.runWithRetry and HistoryStoreModule.readAll,
        // inside await because the cache may be updated after the list.
        TestHost.await {
            runBlocking { di.instance<DatabaseProvider>().runWithRetry({ q -> di.instance<HistoryStoreModule>().readAll(q) }, null) as List<*> }
                .map { (it as TargetModel).fullName } == listOf("Анна Смирнова")
        }
    }

    @Test
    fun enablingAndDisablingASubscriptionChargesAndStopsItOnTheServer() {
        val (activity, account) = signedIn("111111", 10, "anna_smirnova")
        // Index 3 toggles the friend subscription.
        popupItem(activity, "Анна Смирнова", 3)
        TestHost.confirm()
        // The subscription object is taken from the backend's model and read under the state's
        // lock.
        val sub = account.targets.values.single().subs.getValue("fr")
        TestHost.await { synchronized(TestHost.backend.state) { sub.enabled } }
        // Starting from a balance of 10, enabling the friend subscription leaves 7.
        assertEquals(7L, account.balance)
        // The card of the friend subscription shows it on once the server's answer is in the list.
        TestHost.await { model(activity, "Анна Смирнова").friendSubscriptionState.enabled }
        // The same item and confirmation a second time turn the subscription off on the server.
        popupItem(activity, "Анна Смирнова", 3)
        TestHost.confirm()
        TestHost.await { synchronized(TestHost.backend.state) { !sub.enabled } }
    }

    @Test
    fun enablingWithTooLittleBalanceShowsTheServersRefusalAndStaysOff() {
        // A balance of 0 makes the server refuse to enable the subscription.
        val (activity, account) = signedIn("111111", 0, "anna_smirnova")
        popupItem(activity, "Анна Смирнова", 3)
        TestHost.confirm()
        // The app's own answer to GarvaToRequired: the balance replenishment dialog with the server's message.
        TestHost.await {
            // Waits until the replenishment dialog exists and carries the server's message in its
            // "info" argument.
            activity.supportFragmentManager.findFragmentByTag(GARVA_TO_TAG)?.arguments?.getString("info") == "Недостаточно средств на балансе"
        }
        // Neither the list's model nor the server turned the subscription on, and the balance is
        // still 0.
        assertFalse(model(activity, "Анна Смирнова").friendSubscriptionState.enabled)
        assertFalse(account.targets.values.single().subs.getValue("fr").enabled)
        assertEquals(0L, account.balance)
    }

    @Test
    fun pullToRefreshShowsATargetAddedOnTheServer() {
        val (activity, account) = signedIn("111111", 10, "anna_smirnova")
        // The initial list must be shown first, so that the later Pyotr row can only come from the
        // pull.
        TestHost.await { names(activity) == listOf("Анна Смирнова") }
        // Added on the server without telling the app (no task in the next answer): only the pull shows it.
        synchronized(TestHost.backend.state) {
            TestHost.backend.state.addTarget(account, obj("l" to "petr_ivanov"))
            TestHost.backend.state.tasks.clear()
        }
        // The pull is answered Busy once: it is asked again, shows the list and ends, with no toast of the refusal.
        TestHost.backend.failNext("v3/target/list/get", """{"e":{"c":"Busy","m":"Занято","p":{"t":1500}}}""")
        // The layout is found by id in the activity; the !! fails if the tab has no such view.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // The listener a pull gesture calls.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait also needs refreshing to have ended, so the retry after Busy must finish the
        // pull.
        TestHost.await { names(activity).toSet() == setOf("Анна Смирнова", "Пётр Иванов") && !refresh.isRefreshing }
        // The refusal's "t" value of 1500 must not appear as a toast.
        assertFalse(ShadowToast.getTextOfLatestToast() == "1500")
    }

    @Test
    fun aSubscriptionCardOpensItsHistoryOnlyWhenTheSubscriptionIsOn() {
        // The setup hook turns the "ac" subscription on, with paidUntil at Long.MAX_VALUE so it
        // never runs out during the test.
        val (activity, _) = signedIn("111111", 10, "anna_smirnova") { acc ->
            acc.targets.values.single().subs.getValue("ac").apply { enabled = true; paidUntil = Long.MAX_VALUE }
        }
        // Off: the friend card asks to enable the subscription.
        row(activity, "Анна Смирнова").findViewById<View>(R.id.friendSubscriptionCard)!!.performClick()
        // With the friend subscription off, the card opens a MaterialDialog whose text includes
        // enable_subscription; its negative button closes it.
        TestHost.await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        assertTrue(activity.getString(R.string.enable_subscription) in TestHost.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // On: the action card opens the action history.
        row(activity, "Анна Смирнова").findViewById<View>(R.id.actionSubscriptionCard)!!.performClick()
        fun history(fm: FragmentManager): Fragment? =
            fm.fragments.firstNotNullOfOrNull { it as? ActionHistoryFragment ?: history(it.childFragmentManager) }
        // Searched recursively like fragment, since the history fragment may sit inside a child
        // fragment manager.
        TestHost.await { history(activity.supportFragmentManager) != null }
    }

    @Test
    fun settingsOfATargetWithEverySubscriptionOffAskToEnableOneFirst() {
        val (activity, _) = signedIn("111111", 10, "anna_smirnova")
        row(activity, "Анна Смирнова").findViewById<View>(R.id.historySettingsCard)!!.performClick()
        // Only a dialog that is still showing counts, and its texts must include the
        // enable-any-subscription title.
        TestHost.await {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                activity.getString(R.string.dialiog_enable_any_subscription_title) in TestHost.texts(it.window!!.decorView)
            } == true
        }
    }

    @Test
    fun theTargetsPopupOpensAndCopiesItsVkLink() {
        val (activity, _) = signedIn("111111", 10, "anna_smirnova")
        popupItem(activity, "Анна Смирнова", 0)
        // nextStartedActivity returns the intent the open item started: a VIEW intent with the
        // target's VK link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://vk.ru/anna_smirnova", opened.dataString)
        // Waits for the fragment to clear the first popup before popupItem looks the pending popup
        // up again.
        TestHost.await { fragment(activity.supportFragmentManager)!!.pendingRequest == null }
        popupItem(activity, "Анна Смирнова", 1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy item puts the same link on the clipboard, and a toast confirms it.
        assertEquals("https://vk.ru/anna_smirnova", clipboard.primaryClip!!.getItemAt(0).text.toString())
        TestHost.await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.copy_complete_target_vk_user_link) }
    }

    @Test
    fun scrollingToTheEndOfAFullPageLoadsTheNextPage() {
        val (activity, _) = signedIn("111111", 10) { acc ->
            val now = System.currentTimeMillis()
            // Creates 25 targets with ids 101 to 125, each one minute older than the one before:
            // 101 was created one minute ago and 125 twenty-five minutes ago.
            for (i in 1..25) acc.targets["${100 + i}"] = Target("${100 + i}", 100L + i, acc.vk, now - 60_000L * i)
            // The first request for the second page (the list may ask for it once the first page is laid out) is
            // answered Busy once: it is asked again and shows.
            TestHost.backend.onRequest = { req ->
                if ("\"l_i_id\"" in req.body && req.path == "v3/target/list/get") {
                    // The hook clears itself first, so only the first request carrying l_i_id is
                    // answered Busy.
                    TestHost.backend.onRequest = null
                    TestHost.backend.failNext(req.path, """{"e":{"c":"Busy","m":"Занято","p":{"t":1500}}}""")
                }
            }
        }
        fun ids() = (list(activity).adapter as ItemAdapter).let { a ->
            (0 until a.itemCount).mapNotNull { (a.getItem(it) as? TargetItem)?.model?.id }
        }
        // The first page must hold at least 20 targets before the test scrolls to the end.
        TestHost.await { ids().size >= 20 }
        list(activity).scrollToPosition(list(activity).adapter!!.itemCount - 1)
        // For example, the first page is 101 to 120; the next request carries l_i_id 120 and
        // brings 121 to 125, giving all 25 in order.
        TestHost.await { ids() == (101..125).map { it.toString() } }
        // The second page was asked for after the last loaded target.
        assertTrue(TestHost.backend.received.any { it.path == "v3/target/list/get" && "\"l_i_id\":\"120\"" in it.body })
    }
}
