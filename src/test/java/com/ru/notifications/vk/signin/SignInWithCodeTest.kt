package com.ru.notifications.vk.signin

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign in with a code from the Profile tab's log-in item, as a signed-out user does. */
@RunWith(RobolectricTestRunner::class)
class SignInWithCodeTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: FragmentActivity

    private fun shown(): List<View> = TestHost.roots(activity).flatMap { TestHost.views(it) }.filter { it.isShown }

    private fun awaitShown(text: String) = TestHost.await { TestHost.find(activity, text) != null }

    private fun openCodeSheet() {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.tap(activity, "Войти")
        TestHost.tap(activity, "Войти с помощью кода")
        TestHost.await { TestHost.find(activity, "Введите код входа, выданный для вашей страницы ВКонтакте.") != null }
    }

    private fun enterCode(code: String) {
        val field = shown().filterIsInstance<EditText>().first()
        field.setText(code)
        shown().first { it.id == R.id.b_user_authorization_code_apply }.performClick()
    }

    private val prefs get() =
        TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences

    @Test
    fun codeSignsInAndProfileShowsTheUser() {
        openCodeSheet()
        enterCode("111111")
        awaitShown("Иван Петров")
        assertEquals("0", (TestHost.find(activity, "Иван Петров")!!.parent as View).findViewById<TextView>(R.id.balance)!!.text.toString())
        assertEquals("1001", prefs.settings.getString("AuthPreferences_user_id"))
        assertEquals("1001", TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun wrongCodeShowsTheServersErrorAndStoresNothing() {
        openCodeSheet()
        enterCode("999999")
        awaitShown("Неверный код")
        assertNull(prefs.settings.getString("AuthPreferences_user_id"))
        assertNull(TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }
}
