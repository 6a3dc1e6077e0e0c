package com.ru.notifications.vk.signin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import account.data.AuthorizationController
import app.prefs.AuthPreferences
import org.kodein.di.direct
import org.kodein.di.instance
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sign in with a code from the Profile tab's log-in item, as a signed-out user does. */
@RunWith(RobolectricTestRunner::class)
class SignInWithCodeTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: FragmentActivity

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    private fun shown(): Sequence<View> = roots().asSequence().flatMap { all(it) }.filter { it.isShown }

    private fun find(text: String): View? = shown().firstOrNull {
        (it is TextView && it.text.toString() == text) || it.contentDescription?.toString() == text
    }

    private fun tap(text: String) {
        awaitShown(text)
        var v: View = find(text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun awaitShown(text: String) = TestHost.await { find(text) != null }

    private fun openSignInSheet() {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        tap("Войти")
    }

    private fun openCodeSheet() {
        openSignInSheet()
        tap("Войти с помощью кода")
        TestHost.await { find("Введите код входа, выданный для вашей страницы ВКонтакте.") != null }
    }

    private fun enterCode(code: String) {
        val field = shown().filterIsInstance<EditText>().first()
        field.setText(code)
        shown().first { it.id == R.id.b_user_authorization_code_apply }.performClick()
    }

    private val prefs get() =
        TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences

    private fun signInSheets() = fragments(activity.supportFragmentManager).filterIsInstance<UserAuthorizationDialogFragment>()

    /** Shown dialogs (the sheets' messages) that hold [text]. */
    private fun dialogsWith(text: String) = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && dialog.window?.decorView?.let { root -> all(root).any { it is TextView && it.text.toString() == text } } == true
    }

    @Test
    fun sheetShowsItsRowsWithTheServersText() {
        openSignInSheet()
        // The description is the text of the server's sign-in data (v1/user/authorization/data/get).
        awaitShown("Войдите через ВКонтакте")
        val texts = shown().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.containsAll(listOf("Войти через сайт VK", "Войти с помощью кода")))
        assertTrue(texts.toString(), texts.none { "ItemModel" in it || "UserAuthorization" in it })
        assertTrue(TestHost.backend.received.any { it.path.endsWith("v1/user/authorization/data/get") })
    }

    @Test
    fun codeSignsInAndProfileShowsTheUser() {
        openCodeSheet()
        enterCode("111111")
        // The "Вход" sheet closes once the user is signed in.
        TestHost.await { signInSheets().isEmpty() }
        awaitShown("Иван Петров")
        assertEquals("10", (find("Иван Петров")!!.parent as View).findViewById<TextView>(R.id.balance)!!.text.toString())
        assertEquals("1001", prefs.settings.getString("AuthPreferences_user_id"))
        assertEquals("1001", TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun wrongCodeShowsTheServersErrorAndStoresNothing() {
        openCodeSheet()
        enterCode("999999")
        awaitShown("Неверный код")
        repeat(10) { TestHost.await { true }; Thread.sleep(50) }
        assertEquals(1, dialogsWith("Неверный код").size)
        assertEquals(1, signInSheets().size)
        assertNull(prefs.settings.getString("AuthPreferences_user_id"))
        assertNull(TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun emptyCodeGetsTheServersAnswerForIt() {
        openCodeSheet()
        enterCode("")
        awaitShown("Неверный код")
        assertTrue(TestHost.backend.received.any { it.path.endsWith("v1/user/authorization/code") && it.body.contains("\"c\":\"\"") })
    }

    @Test
    fun twoSignInRequestsInARowShowOneSheet() {
        activity = TestHost.launch().get()
        // As two requests answered "VkAuthorizationRequired" at once ask for it (a refused session refresh).
        val main = activity as com.ru.notifications.vk.presentation.MainActivity
        main.showUserAuthorizationDialog("Войдите снова")
        main.showUserAuthorizationDialog("Войдите снова")
        TestHost.await { signInSheets().isNotEmpty() }
        repeat(10) { TestHost.await { true }; Thread.sleep(50) }
        assertEquals(1, signInSheets().size)
    }
}
