/*
 * Robolectric tests of how MainActivity reacts to deep-link intents, to the dialogs, messages and
 * banners the backend announces, and to pause and resume. Each test launches through TestHost,
 * sometimes with an intent or a state setup lambda. It then waits on fragments listed by
 * TestHost.fragments, on dialogs tracked by ShadowDialog, or on the backend's received requests.
 * Dialogs are matched by a text they show. A fragment counts as shown only when it is added, not
 * hidden, and on screen if it has a view. After each test the banner id is cleared on the backend
 * state and Koin is stopped.
 */
package com.ru.notifications.vk.mainjobs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.navigation.NavigationBarView
import androidx.fragment.app.Fragment
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import com.ru.notifications.vk.presentation.MainActivity
import com.yandex.mobile.ads.banner.BannerAdView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** MainActivity's own jobs: deep links and the dialogs and messages the server asks for. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    /**
     * Cleans up after every test, so a later launch starts without the banner or the container
     * left by this one.
     */
    @After
    fun stopContainer() {
        // Clears the banner id that a test may set on the backend state.
        TestHost.backend.state.bannerId = null
        GlobalContext.stopKoin()
    }

    /**
     * Builds an ACTION_VIEW intent, the form in which the activity receives links.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /**
     * A fragment with no view counts as shown as long as it is added and not hidden.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        TestHost.fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && !it.isHidden && (it.view?.isShown ?: true) }

    /**
     * Takes the most recent showing dialog whose texts include `text`, or null if there is none.
     */
    private fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && TestHost.texts(it.window!!.decorView).contains(text) }

    /**
     * The targets tab and the finished initialization together mark a completed start.
     */
    private fun awaitStarted(activity: MainActivity) =
        TestHost.await { activity.shown<TargetsFragment>() != null && TestHost.container.applicationInitializationController.initializedState.stateFlow.value }

    @Test
    fun newBalanceLinkOpensTheProfileTab() {
        // The new_balance link opens the profile tab in place of the default targets tab.
        val activity = TestHost.launch(link("nabludatel://?new_balance=5")).get()
        TestHost.await { activity.shown<ProfileFragment>() != null }
        assertNull(activity.shown<TargetsFragment>())
        // the bar marks "Профиль", so a tap on "Цели" opens the targets
        assertEquals(R.id.nav_settings, activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!.selectedItemId)
        activity.findViewById<View>(R.id.nav_home)!!.performClick()
        TestHost.await { activity.shown<TargetsFragment>() != null }
    }

    @Test
    fun titleAndTextLinkShowsItsDialog() {
        // %20 in the link must be decoded to spaces in the dialog's text.
        TestHost.launch(link("nabludatel://?title=Новости&text=Вышла%20новая%20версия"))
        TestHost.await { dialogWith("Вышла новая версия") != null }
        assertTrue(TestHost.texts(dialogWith("Вышла новая версия")!!.window!!.decorView).contains("Новости"))
    }

    @Test
    fun codeLinkWithItsExtrasOpensTheCodeSheet() {
        // The link alone is not enough: the sheet needs the destination extra and the code extra
        // as well.
        val intent = link("nabludatel://?code=4821").putExtra("destination", "code").putExtra("code", "4821")
        val activity = TestHost.launch(intent).get()
        TestHost.await { activity.shown<UserAuthorizationCodeDialogFragment>() != null }
        // The code from the extra reaches the sheet as its "code" argument.
        assertEquals("4821", activity.shown<UserAuthorizationCodeDialogFragment>()!!.requireArguments().getString("code"))
        // the targets tab is left behind the sheet
        TestHost.await { activity.shown<TargetsFragment>() != null }
    }

    @Test
    fun codeLinkWithoutTheDestinationExtraOpensNoSheet() {
        val activity = TestHost.launch(link("nabludatel://?code=4821")).get()
        // Waiting for initialization means the absence of the sheet is checked after start-up,
        // when the sheet would have been shown.
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        assertNull(activity.shown<UserAuthorizationCodeDialogFragment>())
    }

    @Test
    fun authorizationAndAdLinksOpenTheirSheetsOverTheHomeTab() {
        // The controller is kept so that a second link can be delivered to the same activity.
        val controller = TestHost.launch(link("nabludatelvk://?authorization=1"))
        val signIn = controller.get()
        TestHost.await { signIn.shown<UserAuthorizationDialogFragment>() != null && signIn.shown<TargetsFragment>() != null }
        // the link started the app: the sheet loads once the start-up is done, and shows its rows
        TestHost.await { TestHost.texts(signIn.shown<UserAuthorizationDialogFragment>()?.view).contains("Войти через сайт VK") }
        // No dialog with that text is showing over the sign-in sheet.
        assertNull(dialogWith("Server selection is not complete"))
        // newIntent delivers the ad link to the running activity, not to a new one.
        controller.newIntent(link("nabludatelvk://?ad_show_count=3"))
        TestHost.await { signIn.shown<GarvaToAdvertisingDialogFragment>() != null }
    }

    @Test
    fun serverDialogShowsOnceWithItsButtonsAndItsLinkOpens() {
        val activity = TestHost.launch().get()
        awaitStarted(activity)
        // Announces a dialog with a title, a text and two buttons, where the first button carries
        // a browser link.
        TestHost.backend.announce("di", Json.parseToJsonElement(
            """{"ti":"Новости","de":"Вышла новая версия","p":{"ti":"Открыть","l_d":{"ty":"BROWSER","l":"https://example.org/new"}},"n":{"ti":"Позже","l_d":null}}"""))
        // Switches tab after the announcement, and the dialog then appears.
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { dialogWith("Вышла новая версия") != null }
        val dialog = dialogWith("Вышла новая версия")!!
        val views = TestHost.texts(dialog.window!!.decorView)
        assertTrue(views.toString(), views.containsAll(listOf("Новости", "Открыть", "Позже")))
        // distinct() collapses repeated entries of the same dialog, so the count is of separate
        // dialogs and must be exactly one.
        assertEquals(1, ShadowDialog.getShownDialogs().distinct().count { it.isShowing && TestHost.texts(it.window!!.decorView).contains("Вышла новая версия") })
        TestHost.views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == "Открыть" }.performClick()
        // the start-up's notification permission request may come first
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/new", opened.dataString)
    }

    @Test
    fun serverMessageShowsAsAnAlert() {
        val activity = TestHost.launch().get()
        awaitStarted(activity)
        // A bare string announced as "m" is shown as an alert.
        TestHost.backend.announce("m", JsonPrimitive("Профиль обновлён"))
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { dialogWith("Профиль обновлён") != null }
    }

    @Test
    fun signInAskedForWhilePausedShowsOnResume() {
        val controller = TestHost.launch()
        val activity = controller.get()
        awaitStarted(activity)
        // Pauses before the refusal, so the sign-in request arrives while the activity cannot show
        // a sheet.
        controller.pause()
        // The advertising request is refused once with VkAuthorizationRequired.
        TestHost.backend.failNext("v1/application/initialization/advertising/get", """{"e":{"c":"VkAuthorizationRequired","m":"Войдите","p":{}}}""")
        val from = TestHost.backend.received.size
        TestHost.container.applicationInitializationController.initializeAdvertising()
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/application/initialization/advertising/get" } }
        // The private isAuthorizationPending flag is read by reflection, as the activity exposes
        // it no other way.
        TestHost.await { ReflectionHelpers.getField<Boolean>(activity, "isAuthorizationPending") }
        // The sheet must stay hidden while the activity is paused.
        assertNull(activity.shown<UserAuthorizationDialogFragment>())
        controller.resume()
        // Resuming shows the sign-in sheet that was put off.
        TestHost.await { activity.shown<UserAuthorizationDialogFragment>() != null }
    }

    @Test
    fun bannerShowsWhileTheServerNamesOne() {
        // The banner id is set on the backend state before launch.
        val activity = TestHost.launch { it.bannerId = "R-M-123-4" }.get()
        val box = activity.findViewById<FrameLayout>(R.id.bannerContainer)!!
        // The ad view's tag holds the banner id, so the check tells which banner is shown.
        TestHost.await { box.isShown && (box.getChildAt(0) as? BannerAdView)?.tag == "R-M-123-4" }
        // another banner id replaces the banner: the box holds one
        TestHost.backend.state.bannerId = "R-M-123-5"
        // Calling the advertising start-up again makes the app read the changed id.
        TestHost.container.applicationInitializationController.initializeAdvertising()
        TestHost.await { (box.getChildAt(0) as? BannerAdView)?.tag == "R-M-123-5" }
        assertEquals(1, box.childCount)
        TestHost.backend.state.bannerId = null
        TestHost.container.applicationInitializationController.initializeAdvertising()
        // A null id hides the box and removes the ad view.
        TestHost.await { box.visibility == View.GONE && box.childCount == 0 }
    }

    @Test
    fun returningToTheAppRechecksThePowerState() {
        val controller = TestHost.launch()
        // The settings holder is null until it is first loaded, hence the await below.
        val settings = controller.get().viewModel.settings.notificationSettingsController.settingsStateHolder
        TestHost.await { settings.value != null }
        // On start, the app is not yet exempt from battery optimisation.
        assertTrue(settings.value!!.system.batteryOptimizations)
        val app = RuntimeEnvironment.getApplication()
        // The user exempts the app from battery optimisation in the system settings and comes back.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Pausing and then resuming is what makes the app read the power state again.
        controller.pause().resume()
        TestHost.await { settings.value?.system?.batteryOptimizations == false }
    }
}
