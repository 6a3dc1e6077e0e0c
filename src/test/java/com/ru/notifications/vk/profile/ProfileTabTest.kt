package com.ru.notifications.vk.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.data.AuthorizationController
import app.auth.state.AuthCodeSignIn
import app.auth.state.UserAuthorizationCode
import app.history4.UserRepository
import app.prefs.AuthPreferences
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Profile tab: its link rows and logging out through the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: Activity

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun find(text: String): View? = roots().flatMap { views(it) }.firstOrNull {
        it.isShown && ((it is TextView && it.text.toString() == text) || it.contentDescription?.toString() == text)
    }

    private fun tap(text: String) {
        TestHost.await { find(text) != null }
        var v: View = find(text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val prefs get() =
        TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences

    /** Starts the program, signs in with a VK code through the app's own code sign-in and opens the Profile tab. */
    private fun openProfileSignedIn() {
        activity = TestHost.launch().get()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        val kodein = TestHost.container.kodein
        runBlocking {
            AuthCodeSignIn(UserRepository(kodein.direct.instance()), kodein.direct.instance())
                .process(coroutineContext[Job]!!, UserAuthorizationCode("111111"))
        }
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { find("Иван Петров") != null }
    }

    @Test
    fun linkRowOpensItsLink() {
        openProfileSignedIn()
        // The link rows are at the end of the list: scroll down to them, as the user does.
        val list = views(activity.window.decorView).first { it is RecyclerView && it.isShown && it.findViewById<View>(R.id.balance) != null } as RecyclerView
        TestHost.await { list.adapter!!.itemCount > 3 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.await { find("Условия и положения") != null }
        // The row is the profile's own item: the title beside its icon.
        assertNotNull((find("Условия и положения")!!.parent as View).findViewById<View>(R.id.icon))
        tap("Условия и положения")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://docs.example/termsandconditions", intent.dataString)
    }

    @Test
    fun logoutConfirmedDropsTheSessionAndShowsSignedOutState() {
        openProfileSignedIn()
        val oldApplicationId = prefs.getApplicationId()
        tap("Выйти")
        tap("Подтвердить")
        TestHost.await { find("Войти") != null && find("Иван Петров") == null }
        assertNull(prefs.settings.getString("AuthPreferences_user_id"))
        // The installation authorizes anew, as a signed-out one.
        TestHost.await { prefs.getApplicationId() != null }
        assertNotEquals(oldApplicationId, prefs.getApplicationId())
        assertNull(TestHost.backend.state.installations[prefs.getApplicationId()]!!.accountId)
    }

    @Test
    fun logoutCancelledKeepsTheSession() {
        openProfileSignedIn()
        tap("Выйти")
        tap("Отмена")
        assertEquals("1001", prefs.settings.getString("AuthPreferences_user_id"))
        assertNotNull(find("Иван Петров"))
        assertNull(find("Войти"))
    }
}
