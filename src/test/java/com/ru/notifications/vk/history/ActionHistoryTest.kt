/*
 * Robolectric tests that drive the action history tab from end to end against the in-process
 * backend that TestHost provides. Each test signs in and adds targets through HistoryRepository,
 * or seeds the backend state directly. It then opens the tab or a target's card and waits on three
 * things: the views, the requests the backend has received, and what ActionHistoryRepository has
 * cached. Failures are queued with failNext or an onRequest hook before the action that triggers
 * them. A request count `from`, taken just before the action, limits each check to requests made
 * after it. Helpers find the visible fragment through nested fragment managers, tap toolbar menu
 * items and fire pull to refresh by reflection.
 */
package com.ru.notifications.vk.history

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import app.actionhistory2.ActionHistoryRepository
import app.history4.HistoryRepository
import com.google.android.material.navigation.NavigationBarView
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment
import backend.obj
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.serialization.json.JsonObject
import app.adapter.ItemAdapter
import app.history.items.ClickableHistoryItem
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import org.junit.After
import ui.binding.BaseViewBindingItem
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
 * The action history tab ("Действия") against the backend replacement: a user signed in with a code
 * (the two calls of the sign-in sheet's middleware, UserAuthorizationFlow) who has two targets with the action
 * subscription on (added through the targets' repository) sees their events.
 */
@RunWith(RobolectricTestRunner::class)
class ActionHistoryTest {
    /**
     * Stops the global Koin context after every test, because it is process-wide and would
     * otherwise outlive the test that started it.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * Launches the app, waits for start-up, signs in and saves two targets, in that order. The
     * saves come only after initialization has finished and the sign-in has run, so the returned
     * activity belongs to a signed-in user who has both targets.
     */
    private fun signedInWithTwoTargets(): MainActivity {
        // the action subscriptions the two targets get are paid from the balance: this test pays it in
        val activity = TestHost.launch { it.credit(it.vk.userByCode("111111")!!.id, 10) }.get()
        val initializer = TestHost.container.applicationInitializationController
        // Signing in before initialization is done would race the start-up, so this waits for the
        // initialized flag to turn true.
        TestHost.await { initializer.initializedState.stateFlow.value }
        TestHost.signInWithCode("111111")
        // The direct Kodein view resolves instances synchronously, which suits the runBlocking
        // calls below.
        val di = TestHost.container.kodein.direct
        // runBlocking makes both saves complete before the method returns, so the tab opened
        // afterwards already has both targets to load.
        runBlocking {
            val targets = di.instance<HistoryRepository>()
            // Only the first flag is set. Per the class comment, that gives each target the action
            // subscription.
            targets.saveParams("https://vk.ru/anna_smirnova", true, false, false, false)
            targets.saveParams("https://vk.ru/petr_ivanov", true, false, false, false)
        }
        return activity
    }

    /**
     * Finds the bottom bar item by its visible title and clicks the view that carries the item's
     * id. `first` throws if no item has that title, which ends the test with a clear failure.
     */
    private fun openActionsTab(activity: MainActivity) {
        val bar = activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Действия" }
        activity.findViewById<View>(item.itemId)!!.performClick()
    }

    /**
     * Reads the action history store with a null argument. The tests only compare its size, or
     * check whether it is empty.
     */
    private fun cached(): List<*> = runBlocking { TestHost.container.kodein.direct.instance<ActionHistoryRepository>().load(null) }

    @Test
    fun refusedListShowsNoEventsAndStoresNothing() {
        val activity = signedInWithTwoTargets()
        // a refusal that is not asked again (NotExists); any other is retried
        TestHost.backend.failNext("v3/ac/history/list/get", """{"e":{"c":"NotExists","m":"Ошибка","p":{}}}""")
        // Requests are counted from here on, so the await below sees only the page request made by
        // opening the tab.
        val from = TestHost.backend.received.size
        openActionsTab(activity)
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v3/ac/history/list/get" } }
        // The loading view must be gone before checking for absence. Otherwise the `none` check
        // could pass before rows had a chance to arrive.
        TestHost.await { activity.findViewById<View>(R.id.loading_view)?.isShown == false }
        val shown = TestHost.texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.none { it == "Анна Смирнова" })
        // A refused first page must leave the store empty.
        assertEquals(0, cached().size)
    }

    @Test
    fun tabListsTheTargetsEventsNewestFirstAndCachesThem() {
        val activity = signedInWithTwoTargets()
        val from = TestHost.backend.received.size
        openActionsTab(activity)
        // The whole window is searched, so the names may appear anywhere on screen.
        TestHost.await { TestHost.texts(activity.window.decorView).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        val shown = TestHost.texts(activity.window.decorView)
        // the subscriptions turned on just now come before Anna's going offline half an hour ago
        assertTrue(shown.toString(), shown.indexOf("Подписка включена") in 0 until shown.indexOf("Вышел(а) из сети"))
        // the date header reads in Russian, as on the users' devices
        assertTrue(shown.toString(), shown.any { it.endsWith("(Сегодня)") && it.first() in 'А'..'Я' })
        // one page request: a loaded page does not fail the store and start the load over
        TestHost.await { activity.findViewById<View>(R.id.loading_view)?.isShown == false }
        // Counted only after loading stops, so a second page request caused by a restart would
        // show up as 2.
        assertEquals(1, TestHost.receivedSince(from).count { it.path == "v3/ac/history/list/get" })
        assertTrue(cached().isNotEmpty())
    }

    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T? = shown(fm, T::class.java)

    /**
     * Depth-first search: each fragment is taken if it has the wanted type and is visible.
     * Otherwise its child manager is searched, and the first match found wins. Returns null when
     * nothing matches.
     */
    private fun <T : Fragment> shown(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f -> f.takeIf { type.isInstance(it) && it.isVisible }?.let(type::cast) ?: shown(f.childFragmentManager, type) }

    /** Taps the toolbar item titled [title] of the shown screen [T]. */
    private inline fun <reified T : Fragment> tapMenu(activity: MainActivity, title: String) {
        // Assigned inside the await lambda, so it holds the menu from the last poll that found the
        // titled item.
        lateinit var menu: MenuBuilder
        TestHost.await {
            // Looks only at the toolbar of the screen that is currently shown, so a hidden
            // screen's menu is never tapped.
            val toolbar = shown<T>(activity.supportFragmentManager)?.view?.findViewById<Toolbar>(R.id.toolbar)
            (toolbar?.menu as? MenuBuilder)?.also { menu = it }?.visibleItems?.any { it.title == title } == true
        }
        // performItemAction runs the item's handler as a tap would, without drawing the toolbar's
        // overflow.
        menu.performItemAction(menu.visibleItems.first { it.title == title }, 0)
    }

    /**
     * Reads text from the history list's RecyclerView only, so the toolbar title, which can
     * contain a target's name, never counts. Returns an empty list while the screen is not shown.
     */
    private fun historyTexts(activity: MainActivity): List<String> =
        shown<ActionHistoryFragment>(activity.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { TestHost.texts(it) }.orEmpty()

    /**
     * Reads the backend state under its own lock, as the other tests do. `first` throws if no
     * target has that full name.
     */
    private fun targetId(name: String): String = synchronized(TestHost.backend.state) {
        TestHost.backend.state.accounts.values.flatMap { it.targets.values }.first { it.vk.fullName == name }.id
    }

    @Test
    fun deletingAfterConfirmClearsTheHistoryOnTheServer() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        val from = TestHost.backend.received.size
        // Tapping the delete item opens a confirmation, which TestHost.confirm accepts.
        tapMenu<ActionHistoryFragment>(activity, "Удалить")
        TestHost.confirm()
        // The delete request goes to a v1 path, unlike the v3 page path.
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/ac/history/list/delete" } }
        TestHost.await { historyTexts(activity).none { it == "Анна Смирнова" || it == "Пётр Иванов" } }
        val state = TestHost.backend.state
        synchronized(state) {
            // Checks every account and every target, so any remaining "ac" item left on the server
            // fails the assertion.
            assertTrue(state.accounts.values.flatMap { a -> a.targets.values.flatMap { state.historyVisible(a, it, "ac") } }.isEmpty())
        }
        // The store is emptied after the server call, so this waits for it rather than asserting
        // it at once.
        TestHost.await { cached().isEmpty() }
        // the emptied list says so
        TestHost.await { "История пуста" in TestHost.texts(shown<ActionHistoryFragment>(activity.supportFragmentManager)?.view) }
    }

    @Test
    fun filterNarrowsTheListToTheChosenTarget() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        tapMenu<ActionHistoryFragment>(activity, "Фильтр")
        lateinit var filter: VeldaNixFragment
        // The filter screen opens over the history screen, and it is found through the same
        // visible-fragment search.
        TestHost.await { shown<VeldaNixFragment>(activity.supportFragmentManager)?.also { filter = it } != null }
        val rows = filter.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        TestHost.await { (0 until rows.childCount).any { "Анна Смирнова" in TestHost.texts(rows.getChildAt(it)) } }
        // The filter's rows come from the target brief list request, so that request must already
        // have been sent.
        assertTrue(TestHost.backend.received.any { it.path == "v3/target/brief/list/get" })
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Анна Смирнова" in TestHost.texts(it) }.performClick()
        // The id is read from the backend so that the selection and the request body can be
        // matched against it.
        val anna = targetId("Анна Смирнова")
        // the row's switch is on once the filter's list holds the choice
        TestHost.await {
            // A tap reaches the list only through the adapter's payload, so this waits for a
            // selected item carrying the first target's id.
            val a = rows.adapter as ItemAdapter
            (0 until a.itemCount).map { (a.getItem(it) as BaseViewBindingItem).payload as VeldaNixItemModel }.any { it.selected && it.targetBriefModel.id == anna }
        }
        val from = TestHost.backend.received.size
        // Applying the filter sends a new first-page request.
        filter.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        // The pattern accepts the id quoted or unquoted, and only as the single element of the
        // t_id_l list.
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v3/ac/history/list/get" && Regex("\"t_id_l\":\\[\"?$anna\"?]").containsMatchIn(it.body) } }
        TestHost.await { historyTexts(activity).let { "Анна Смирнова" in it && "Пётр Иванов" !in it } }
        // the filter item shows the filter as set, and no delete (of every target's history) is offered
        val menu = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu as MenuBuilder
        TestHost.await {
            // The filter icon is checked by the drawable resource it was created from, read
            // through Robolectric's shadow.
            menu.visibleItems.none { it.title == "Удалить" } && menu.visibleItems.single { it.title == "Фильтр" }.icon
                .let { shadowOf(it).createdFromResId == com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets_selected }
        }
    }

    @Test
    fun targetsActionCardShowsOnlyThatTargetsEventsUnderItsName() {
        val activity = signedInWithTwoTargets()
        // the targets tab: Anna's row, its action card
        lateinit var row: View
        // The targets tab is the start screen, so this waits until its list has drawn the first
        // target's row.
        TestHost.await {
            val rv = shown<TargetsFragment>(activity.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            rv?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { r -> "Анна Смирнова" in TestHost.texts(r) } }?.also { row = it } != null
        }
        // The action card inside the row opens the history screen filtered to that one target.
        row.findViewById<View>(R.id.actionSubscriptionCard)!!.performClick()
        TestHost.await { historyTexts(activity).contains("Анна Смирнова") }
        val screen = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!
        // The title includes the target's name. historyTexts ignores the toolbar, so the name
        // checks above and below look only at the list.
        assertEquals("История действий - Анна Смирнова", screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        assertTrue(historyTexts(activity).toString(), "Пётр Иванов" !in historyTexts(activity))
    }

    @Test
    fun anItemOfAnUnknownTypeFailsThePageAndNothingIsCached() {
        val activity = signedInWithTwoTargets()
        val state = TestHost.backend.state
        // The backend state is changed under its lock, before the tab is opened.
        synchronized(state) {
            val anna = state.accounts.values.flatMap { it.targets.values }.first { it.vk.fullName == "Анна Смирнова" }
            // Adds an "ac" item whose "ty" value the app does not know, with the backend clock as
            // "c". The `+` merges two maps before they are wrapped in a JsonObject.
            anna.ownItems.add("ac" to JsonObject(obj("ty" to "new_kind", "id" to "77", "t_id" to anna.id) + obj("c" to state.clock())))
        }
        val from = TestHost.backend.received.size
        openActionsTab(activity)
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v3/ac/history/list/get" } }
        TestHost.await { activity.findViewById<View>(R.id.loading_view)?.isShown == false }
        // Neither target appears, so the whole page failed, not just the one item.
        assertTrue(historyTexts(activity).none { it == "Анна Смирнова" || it == "Пётр Иванов" })
        assertEquals(0, cached().size)
    }

    @Test
    fun scrollingToTheEndOfAFullPageLoadsTheNextPage() {
        // The setup lambda builds the backend state before the app starts: a credited account, one
        // target with "ac_e" set, and that target's own items.
        val activity = TestHost.launch { state ->
            // Anna with the action subscription on and 25 more events of hers, a minute apart
            val user = state.vk.userByCode("111111")!!
            val acc = state.credit(user.id, 10)
            state.addTarget(acc, obj("l" to "anna_smirnova", "ac_e" to 1))
            // `single` holds because addTarget created exactly one target on this account.
            val t = acc.targets.values.single()
            // The one item addTarget put on the target. It serves as a template for the copies
            // below.
            val enabled = t.ownItems.single().second
            // Makes 25 copies with ids 901 to 925, where copy i has "c" i minutes before the
            // clock. For example, 905 is five minutes older.
            for (i in 1..25) t.ownItems.add("ac" to JsonObject(enabled + obj("id" to "${900 + i}", "c" to state.clock() - 60_000L * i)))
        }.get()
        TestHost.signInWithCode("111111")
        val state = TestHost.backend.state
        // JsonPrimitive.toString keeps the quotes of a string, so they are trimmed to give plain
        // ids in the order the backend shows them.
        val all = synchronized(state) { state.accounts.values.flatMap { a -> a.targets.values.flatMap { state.historyVisible(a, it, "ac") } }.map { it["id"].toString().trim('"') } }
        // The template plus 25 copies gives more than 25 items, which is more than the first page
        // of 20 that the awaits below expect.
        assertTrue(all.size > 25)
        // Collects the titles of the clickable history rows held by the adapter. The comparisons
        // with `all` rely on these titles being the item ids.
        fun ids(list: RecyclerView?) = (list?.adapter as? ItemAdapter)?.let { a -> (0 until a.itemCount).mapNotNull { (a.getItem(it) as? ClickableHistoryItem)?.item?.title } }.orEmpty()
        fun shownList(): RecyclerView? = shown<ActionHistoryFragment>(activity.supportFragmentManager)?.view?.findViewById(R.id.recycler_view)
        // the first request for the next page (the first that names a last item, l_i_id) is refused once with
        // Validation: it is asked again and paging goes on
        TestHost.backend.onRequest = { if ("\"l_i_id\"" in it.body) { TestHost.backend.onRequest = null; TestHost.backend.failNext(it.path, """{"e":{"c":"Validation","m":"Ошибка","p":{}}}""") } }
        openActionsTab(activity)
        // Waits until at least 20 rows are loaded before scrolling.
        TestHost.await { ids(shownList()).size >= 20 }
        // Scrolling to the last adapter position is what starts the next page load.
        shownList()!!.scrollToPosition(shownList()!!.adapter!!.itemCount - 1)
        // Every item is in the same order as the backend lists them, so the refused request was
        // retried and nothing was duplicated.
        TestHost.await { ids(shownList()) == all }
        // the next page was asked for after the last item of the first, as the server pages by it
        fun pagedAfter(last: String, filtered: Boolean) = TestHost.backend.received.any { it.path == "v3/ac/history/list/get" &&
            "\"l_i_id\":\"$last\"" in it.body && "\"l_i_c\"" in it.body && ("t_id_l" in it.body) == filtered }
        // all[19] is the twentieth item, the last of a first page of 20, so the second page must
        // start after it.
        assertTrue(pagedAfter(all[19], false))
        // filtered to Anna, the shorter first page pages on as well
        tapMenu<ActionHistoryFragment>(activity, "Фильтр")
        lateinit var filter: VeldaNixFragment
        TestHost.await { shown<VeldaNixFragment>(activity.supportFragmentManager)?.also { filter = it } != null }
        val rows = filter.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        TestHost.await { (0 until rows.childCount).any { "Анна Смирнова" in TestHost.texts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Анна Смирнова" in TestHost.texts(it) }.performClick()
        // Waits until the tap has marked a row as selected before applying the filter.
        TestHost.await { (rows.adapter as ItemAdapter).let { a -> (0 until a.itemCount).any { ((a.getItem(it) as BaseViewBindingItem).payload as VeldaNixItemModel).selected } } }
        filter.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        TestHost.await { pagedAfter(all[19], true) }
        // There is only one target, so the filtered list must equal the full one.
        TestHost.await { shownList()?.let { ids(it) } == all }
    }

    /** Pull to refresh on [screen]: the spinner the gesture shows and the listener it calls. */
    private fun pull(screen: Fragment): SwipeRefreshLayout {
        // `!!` fails if the screen has no swipe refresh layout.
        val refresh = screen.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // A swipe gesture is not simulated. Instead, the layout's private listener field is read
        // so it can be called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // The spinner is set on first, as the gesture would. Callers then wait for the screen to
        // turn it off.
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return refresh
    }

    @Test
    fun refusedPullStopsTheSpinnerAndKeepsTheRows() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        // Refuses the update request, the pull's v1 path, with NotExists.
        TestHost.backend.failNext("v1/ac/history/list/update/get", """{"e":{"c":"NotExists","m":"Ошибка","p":{}}}""")
        val from = TestHost.backend.received.size
        val refresh = pull(shown<ActionHistoryFragment>(activity.supportFragmentManager)!!)
        // The spinner must stop even though the update was refused.
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/ac/history/list/update/get" } && !refresh.isRefreshing }
        // A refused pull leaves the rows that were already loaded.
        assertTrue(historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")))
    }

    @Test
    fun aFirstPageRefusedOnceAndABusyPullAreAskedAgain() {
        val activity = signedInWithTwoTargets()
        // A single Validation refusal of the first page is retried, so the list still fills.
        TestHost.backend.failNext("v3/ac/history/list/get", """{"e":{"c":"Validation","m":"Ошибка","p":{}}}""")
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        val state = TestHost.backend.state
        synchronized(state) {
            val anna = state.accounts.values.flatMap { it.targets.values }.first { it.vk.fullName == "Анна Смирнова" }
            // Copies the first "ac" item with id 999, one minute after the clock, so it is newer
            // than every loaded row.
            anna.ownItems.add("ac" to JsonObject(anna.ownItems.first { it.first == "ac" }.second + obj("id" to "999", "c" to state.clock() + 60_000L)))
        }
        // The pull's update request is refused once with Busy.
        TestHost.backend.failNext("v1/ac/history/list/update/get", """{"e":{"c":"Busy","m":"Занято","p":{"t":500}}}""")
        val screen = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!
        val refresh = pull(screen)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row 999 on top with the spinner off shows that the busy update was asked again and
        // applied.
        TestHost.await { (list.adapter as ItemAdapter).let { a -> (0 until a.itemCount).firstNotNullOfOrNull { (a.getItem(it) as? ClickableHistoryItem)?.item?.title } } == "999" && !refresh.isRefreshing }
    }

    @Test
    fun pullToRefreshPutsTheEventsSinceTheFirstPageOnTop() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")) }
        val state = TestHost.backend.state
        synchronized(state) {
            // an event of Anna's that the server records after the first page was shown
            val anna = state.accounts.values.flatMap { it.targets.values }.first { it.vk.fullName == "Анна Смирнова" }
            val enabled = anna.ownItems.first { it.first == "ac" }.second
            // One minute ahead of the clock, so the new item sorts first.
            anna.ownItems.add("ac" to JsonObject(enabled + obj("id" to "999", "c" to state.clock() + 60_000L)))
        }
        val from = TestHost.backend.received.size
        val screen = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!
        pull(screen)
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/ac/history/list/update/get" } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun titles() = (list.adapter as ItemAdapter).let { a -> (0 until a.itemCount).mapNotNull { (a.getItem(it) as? ClickableHistoryItem)?.item?.title } }
        // The new item must end up in the first clickable row, above the earlier page.
        TestHost.await { titles().firstOrNull() == "999" }
        // The rows of the first page stay below it.
        assertTrue(historyTexts(activity).containsAll(listOf("Пётр Иванов", "Анна Смирнова")))
    }

    @Test
    fun theBellOpensTheNotificationSettings() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        // The toolbar exists only once the fragment has a view.
        TestHost.await { shown<ActionHistoryFragment>(activity.supportFragmentManager)?.view != null }
        val toolbar = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // Takes the first ImageButton in the toolbar's view tree as the bell.
        TestHost.views(toolbar).filterIsInstance<ImageButton>().first().performClick()
        TestHost.await { shown<NotificationSettingsFragment>(activity.supportFragmentManager) != null }
    }

    @Test
    fun itemMenuCopiesTheTargetsLink() {
        val activity = signedInWithTwoTargets()
        openActionsTab(activity)
        TestHost.await { historyTexts(activity).contains("Анна Смирнова") }
        // Anna's row's options icon opens its menu
        val rows = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        (0 until rows.childCount).map(rows::getChildAt).first { "Анна Смирнова" in TestHost.texts(it) }.findViewById<View>(R.id.optionsIcon)!!.performClick()
        val fragment = shown<ActionHistoryFragment>(activity.supportFragmentManager)!!
        TestHost.await { fragment.loader != null }
        val menu = fragment.loader!!.menu as MenuBuilder
        // Runs the copy item's handler directly instead of showing the popup.
        menu.performItemAction((0 until menu.size()).map(menu::getItem).first { it.title == "Скопировать ссылку" }, 0)
        // Lets the work posted to the main thread run, so the clip is set before the clipboard is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip must hold the target's profile link on the VK site.
        TestHost.await { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "https://vk.ru/id1002" }
    }

}
