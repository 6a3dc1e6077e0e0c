/*
 * Drives the app under Robolectric against TestHost's backend to check VK ID sign-in from the
 * profile's login sheet, the renewal dialog the server opens after a code sign-in, and sign-in
 * through a code link. A test that wants the VK side to hand back a code sets the system property
 * vk.id.code, then start launches the app and waits for initialization. The test then taps through
 * the UI and checks two things: the requests received since start, and the installation record
 * that the backend keeps under the app's stored application id. After every test, stop clears the
 * property and the Koin context.
 */
package com.ru.notifications.vk.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import account.data.AuthorizationController
import app.prefs.AuthPreferences
import com.ru.notifications.vk.R
import org.kodein.di.direct
import org.kodein.di.instance
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign in through the VK site (VK ID), renew the authorization the server asks for, and the code link. */
@RunWith(RobolectricTestRunner::class)
class SignInWithVkTest {
    @After
    fun stop() {
        // Without this, a later test that sets no code would still see the code from the test
        // before it.
        System.clearProperty("vk.id.code")
        GlobalContext.stopKoin()
    }

    private lateinit var activity: FragmentActivity

    private fun start(intent: Intent? = null) {
        // Remembers the backend's request count before launch, so vkSignIns counts only this
        // test's requests even though the backend keeps requests from earlier tests.
        from = TestHost.backend.received.size
        activity = TestHost.launch(intent).get()
        // Blocks until the initialization flag turns true, so the taps that follow run against an
        // initialized application.
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
    }

    /**
     * The installation is looked up by the application id stored in AuthPreferences; the !! fails
     * the test if the backend holds no installation under that id.
     */
    private fun installation() = TestHost.backend.state.installations[
        (TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences).getApplicationId()
    ]!!

    private var from = 0

    /**
     * VK ID sign-in calls only, meaning paths ending in v2/user/authorization received after
     * start.
     */
    private fun vkSignIns() = TestHost.receivedSince(from).filter { it.path.endsWith("v2/user/authorization") }

    /** Profile -> log in -> VK site: the first tap goes with the VK application the sheet's data names. */
    private fun signInThroughVkSite() {
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Войти")
        TestHost.tap(activity, "Войти через сайт VK")
        // Returns once the app has sent its first VK sign-in request, before the server's answer
        // is shown.
        TestHost.await { vkSignIns().size == 1 }
    }

    @Test
    fun vkSiteSignInSendsTheRedirectAndProfileShowsTheUser() {
        // Set before start so the VK side already has this code when the sheet's site button is
        // tapped.
        System.setProperty("vk.id.code", "111111")
        start()
        signInThroughVkSite()
        // The user's name shows on the profile only after the server accepted the code.
        TestHost.await { TestHost.find(activity, "Иван Петров") != null }
        val body = vkSignIns().single().body
        // The body must carry the backend's VK app id, the code 111111 from the property, the
        // device id and a "c_v" key.
        assertTrue(body, body.contains("\"vk_a_id\":\"${TestHost.backend.state.vk.vkAppId}\"") && body.contains("\"c\":\"111111\"") &&
            body.contains("\"d_id\":\"stand-in-device\"") && body.contains("\"c_v\":\""))
        // PKCE (RFC 7636) takes a code_verifier of 43 to 128 characters.
        val verifier = Regex("\"c_v\":\"([^\"]*)\"").find(body)!!.groupValues[1]
        assertTrue(verifier, verifier.length in 43..128)
        // The backend ties code 111111 to account 1001, and the installation records that it was
        // signed in through VK ID.
        assertEquals("1001", installation().accountId)
        assertEquals("vk_id", installation().signedInBy)
    }

    @Test
    fun vkCodeTheServerRefusesShowsItsErrorAndStaysSignedOut() {
        // A code the backend refuses: its error text must show and the installation must stay
        // without an account.
        System.setProperty("vk.id.code", "999999")
        start()
        signInThroughVkSite()
        TestHost.await { TestHost.find(activity, "Неверный код") != null }
        assertNull(installation().accountId)
    }

    @Test
    fun vkSideRefusalBringsTheRowsBackAndShowsItsError() {
        // No vk.id.code is set here, so the VK side returns a refusal instead of a code.
        start()
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Войти")
        TestHost.tap(activity, "Войти через сайт VK")
        // no code from the VK side: nothing goes to the server, the sheet's rows come back with the refusal shown
        TestHost.await { TestHost.texts(activity).any { it.contains("access_denied") } }
        TestHost.await { TestHost.find(activity, "Войти через сайт VK") != null }
        assertTrue(vkSignIns().isEmpty())
        assertNull(installation().accountId)
    }

    @Test
    fun updateDialogShowsWhatTheServerAsksAndRenewsThroughVkSite() {
        start()
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Войти")
        // The first sign-in goes through a code, so that the server's answer can ask for renewal
        // through VK ID.
        TestHost.tap(activity, "Войти с помощью кода")
        TestHost.await { TestHost.find(activity, "Введите код входа, выданный для вашей страницы ВКонтакте.") != null }
        // Searches every window root, not only the activity's, and takes the first shown EditText.
        TestHost.roots(activity).flatMap { TestHost.views(it) }.filterIsInstance<android.widget.EditText>().first { it.isShown }.setText("111111")
        TestHost.roots(activity).flatMap { TestHost.views(it) }.first { it.isShown && it.id == R.id.b_user_authorization_code_apply }.performClick()
        // Signed in with a code, the server asks to renew through VK ID: the dialog shows its text.
        TestHost.await { TestHost.find(activity, "Войдите через VK ID") != null }
        // This is the code the VK side hands back once the dialog's site button is tapped.
        System.setProperty("vk.id.code", "111111")
        // The dialog is found by its fragment tag; the cast fails the test if the tag holds
        // something other than a DialogFragment.
        val update = activity.supportFragmentManager.findFragmentByTag("hp.g") as DialogFragment
        update.requireView().findViewById<View>(R.id.site)!!.performClick()
        // Renewal counts as done once the installation records vk_id and the tagged dialog has
        // gone.
        TestHost.await { installation().signedInBy == "vk_id" }
        TestHost.await { activity.supportFragmentManager.findFragmentByTag("hp.g") == null }
        assertTrue(vkSignIns().single().body.contains("\"vk_a_id\":\"${TestHost.backend.state.vk.vkAppId}\""))
        assertEquals("1001", installation().accountId)
    }

    @Test
    fun codeLinkLoadsTheSheetAndSendsItsCode() {
        // The VIEW intent carries the code both in the URI query and as an extra, with destination
        // "code"; no taps follow.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("nabludatel://?code=111111")).putExtra("destination", "code").putExtra("code", "111111"))
        TestHost.await { installation().accountId == "1001" }
        // Opening the link makes the app fetch the code's data before it signs in.
        assertTrue(TestHost.receivedSince(from).any { it.path.endsWith("v1/user/authorization/code/data/get") })
        // Once signed in, the code sheet's prompt must no longer be on screen.
        TestHost.await { TestHost.find(activity, "Введите код входа, выданный для вашей страницы ВКонтакте.") == null }
    }
}
