package com.ru.notifications.vk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import account.data.AuthorizationController
import app.history4.UserRepository
import app.prefs.AuthPreferences
import app.auth2.ExchangeCodeUseCase
import app.auth3.UserAuthorizationFlow
import app.auth.state.UserAuthorizationCode
import app.di6.AppContainer
import backend.BackendServer
import backend.BackendState
import backend.ReceivedRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * What Android and the outside world give the app here: the backend replacement on this machine (one per
 * run, named by the base-URL setting before the app reads it) and a signing certificate for the package,
 * which an installed APK always has. [launch] starts the program as Android would.
 */
object TestHost {
    val backend: BackendServer by lazy {
        BackendServer.start(File(System.getProperty("app.vk.data", "stubs/backend/vk-example.json"))).also {
            System.setProperty("app.api.base.url", it.baseUrl)
        }
    }

    fun signPackage(app: Application) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(signingInfo).setSignatures(arrayOf(Signature("308201a2".repeat(8))))
        info.signingInfo = signingInfo
    }

    /** App (already created by Robolectric) and MainActivity against the backend replacement; [intent]: what started it (a deep link, a notification's tap). */
    fun launch(intent: Intent? = null, server: (BackendState) -> Unit = {}): ActivityController<MainActivity> {
        // The app of the test before ends as Android ends it: its screens' stores stop, so their loads (retried
        // after a refusal) no longer reach this run's server.
        launched?.let { runCatching { it.pause().stop().destroy() }; shadowOf(Looper.getMainLooper()).idle() }
        // Each start meets a server that knows nothing yet (then [server] sets it up), as the app starts with no data.
        backend.reset()
        server(backend.state)
        // The example's events are up to a few hours old and the tests read the rows one screen shows: they run
        // where it is about midday, so no "yesterday" header (near midnight) pushes rows below the screen.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        signPackage(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched = it }
    }

    private var launched: ActivityController<MainActivity>? = null

    val container: AppContainer get() = GlobalContext.get().get()

    /**
     * Runs the main looper until [condition] holds (the app's network work runs on its own threads); [pauseMs] 0 runs
     * it without pause, as a device's main thread runs.
     */
    fun await(timeoutMs: Long = 20_000, pauseMs: Long = 50, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out; the backend received:\n" + backend.received.joinToString("\n"), System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(pauseMs)
        }
    }

    /** The requests the backend received since [from] (an earlier size of its log). */
    fun receivedSince(from: Int): List<ReceivedRequest> = backend.received.drop(from)

    /**
     * Signs in with the VK login [code] as the code sheet does (its middleware UserAuthorizationFlow), once the start-up is
     * done and the installation's id and access token are both stored (after a log-out the new id is stored a moment
     * before its token, and the exchange sent without one fails before it leaves).
     */
    fun signInWithCode(code: String) {
        await { container.applicationInitializationController.initializedState.stateFlow.value }
        val di = container.kodein.direct
        val prefs = di.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences
        await { prefs.getApplicationId() != null && prefs.getAccessToken() != null }
        runBlocking {
            UserAuthorizationFlow(ExchangeCodeUseCase(UserRepository(di.instance())), di.instance(), di.instance()).process(coroutineContext[Job]!!, UserAuthorizationCode(code))
        }
    }

    // ---- the screen as a user sees it -----------------------------------------------------------

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts of the shown text views under [root] (none when it is null). */
    fun texts(root: View?): List<String> =
        root?.let { views(it) }.orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Every fragment of [fm], and theirs. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** What shows now: [activity]'s window and the windows of the shown dialogs (its dialog fragments' among them). */
    fun roots(activity: Activity): List<View> = (listOf(activity.window.decorView) +
        (activity as? FragmentActivity)?.let { a -> fragments(a.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } }.orEmpty() +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).distinct()

    /** The texts shown now in [activity] and its dialogs. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /** The shown view, in [activity] or a shown dialog, whose text or description is [text]. */
    fun find(activity: Activity, text: String): View? = roots(activity).flatMap { views(it) }.firstOrNull {
        it.isShown && ((it is TextView && it.text.toString() == text) || it.contentDescription?.toString() == text)
    }

    /** Waits for [text] to show in [activity] or a dialog, then taps it (the clickable view holding it). */
    fun tap(activity: Activity, text: String) {
        await { find(activity, text) != null }
        var v: View = find(activity, text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for [text] to show under [root], then taps it (the view holding it that has a click listener). */
    fun tap(root: View, text: String) {
        await { text in texts(root) }
        val v = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Targets toolbar "+" -> the "add from" list -> the item at [index] (0 by link, 1 VK friends, 2 a VK users search). */
    fun openAddFrom(activity: Activity, index: Int) {
        views(activity.window.decorView).first { it is ActionMenuItemView }.performClick()
        await { ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing } }
        val list = ShadowDialog.getShownDialogs().last { it is MaterialDialog && it.isShowing }
        val items = views(list.window!!.decorView).first { it is RecyclerView } as RecyclerView
        await { items.childCount > index }
        items.getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the positive button of the confirm dialog (material-dialogs) once it shows. */
    fun confirm() {
        await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Цели: opens the named target's options and picks item [index] (open, copy, action, friends, groups, delete), then confirms. */
    fun switchTargetOption(activity: MainActivity, name: String, index: Int) {
        activity.findViewById<View>(R.id.nav_home)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val targets = fragments(activity.supportFragmentManager).filterIsInstance<TargetsFragment>().single()
        lateinit var options: View
        await {
            views(targets.requireView()).firstOrNull { v ->
                v.parent is RecyclerView && name in texts(v)
            }?.also { options = it.findViewById(R.id.optionsIcon)!! } != null
        }
        options.performClick()
        val menu = targets.pendingRequest!!.menu as MenuBuilder
        menu.performItemAction(menu.getItem(index), 0)
        confirm()
    }
}
