package com.ru.notifications.vk.signin

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import account.data.AuthorizationController
import app.prefs.AuthPreferences
import org.kodein.di.direct
import org.kodein.di.instance
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import com.ru.notifications.vk.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign in with a code from the Profile tab's log-in item, as a signed-out user does. */
@RunWith(RobolectricTestRunner::class)
class SignInWithCodeTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: FragmentActivity

    private fun shown(): List<View> = TestHost.roots(activity).flatMap { TestHost.views(it) }.filter { it.isShown }

    private fun awaitShown(text: String) = TestHost.await { TestHost.find(activity, text) != null }

    private fun openSignInSheet() {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Войти")
    }

    private fun openCodeSheet() {
        openSignInSheet()
        TestHost.tap(activity, "Войти с помощью кода")
        TestHost.await { TestHost.find(activity, "Введите код входа, выданный для вашей страницы ВКонтакте.") != null }
        // a code typed before the first load ends is authorized once more when it ends (AuthStore.showMessage,
        // run on the main looper)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    private fun enterCode(code: String) {
        val field = shown().filterIsInstance<EditText>().first()
        field.setText(code)
        shown().first { it.id == R.id.b_user_authorization_code_apply }.performClick()
    }

    private val prefs get() =
        TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences

    private fun signInSheets() = TestHost.fragments(activity.supportFragmentManager).filterIsInstance<UserAuthorizationDialogFragment>()

    /** Shown dialogs (the sheets' messages) that hold [text]. */
    private fun dialogsWith(text: String) = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && text in TestHost.texts(dialog.window?.decorView)
    }

    /** Lets the app's work run a while longer, for what should not show. */
    private fun settle() = repeat(10) { TestHost.await { true }; Thread.sleep(50) }

    @Test
    fun sheetShowsItsRowsWithTheServersText() {
        openSignInSheet()
        // The description is the text of the server's sign-in data (v1/user/authorization/data/get).
        awaitShown("Войдите через ВКонтакте")
        val texts = TestHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Войти через сайт VK", "Войти с помощью кода")))
        assertTrue(texts.toString(), texts.none { "ItemModel" in it || "UserAuthorization" in it })
        assertTrue(TestHost.backend.received.any { it.path.endsWith("v1/user/authorization/data/get") })
    }

    @Test
    fun codeSignsInAndProfileShowsTheUser() {
        openCodeSheet()
        // The loaded sheet's apply button stays off while the field is empty.
        val apply = shown().first { it.id == R.id.b_user_authorization_code_apply }
        assertFalse(apply.isEnabled)
        shown().filterIsInstance<EditText>().first().setText("1")
        assertTrue(apply.isEnabled)
        enterCode("111111")
        // The "Вход" sheet closes once the user is signed in.
        TestHost.await { signInSheets().isEmpty() }
        awaitShown("Иван Петров")
        assertEquals("0", (TestHost.find(activity, "Иван Петров")!!.parent as View).findViewById<TextView>(R.id.balance)!!.text.toString())
        assertEquals("1001", prefs.settings.getString("AuthPreferences_user_id"))
        assertEquals("1001", TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun wrongCodeShowsTheSignInFailedAndStoresNothing() {
        openCodeSheet()
        // the signed-out start's targets list, refused with VkAuthorizationRequired and asked again, opens a sign-in
        // sheet of the app's own beside the profile's: the wrong code opens or closes none
        val sheets = signInSheets().size
        enterCode("999999")
        // the server refuses the code: the sheet says the sign-in failed (UserAuthorizationFlow's ExpireSession)
        awaitShown("Не удалось войти")
        settle()
        assertEquals(1, dialogsWith("Не удалось войти").size)
        assertEquals(sheets, signInSheets().size)
        assertNull(prefs.settings.getString("AuthPreferences_user_id"))
        assertNull(TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun emptyCodeGetsTheServersAnswerForIt() {
        openCodeSheet()
        enterCode("")
        awaitShown("Не удалось войти")
        assertTrue(TestHost.backend.received.any { it.path.endsWith("v1/user/authorization/code") && it.body.contains("\"c\":\"\"") })
    }

    @Test
    fun codeSheetShowsTheKeptTextWhenTheServersCantBeHad() {
        openCodeSheet()
        // the sheet is opened again while the server can't give its text: the text kept from the first load shows
        val from = TestHost.backend.received.size
        TestHost.backend.failNext("v1/user/authorization/code/data/get", """{"e":{"c":"Invalid","m":"Ошибка","p":{}}}""")
        TestHost.tap(activity, "Войти с помощью кода")
        TestHost.await { TestHost.receivedSince(from).any { it.path.endsWith("v1/user/authorization/code/data/get") } }
        awaitShown("Введите код входа, выданный для вашей страницы ВКонтакте.")
    }

    @Test
    fun twoSignInRequestsInARowShowOneSheet() {
        activity = TestHost.launch().get()
        // As two requests answered "VkAuthorizationRequired" at once ask for it (a refused session refresh).
        (activity as MainActivity).showUserAuthorizationDialog("Войдите снова")
        (activity as MainActivity).showUserAuthorizationDialog("Войдите снова")
        TestHost.await { signInSheets().isNotEmpty() }
        settle()
        assertEquals(1, signInSheets().size)
    }
}
