package com.ru.notifications.vk.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import account.data.AuthorizationController
import app.prefs.AuthPreferences
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Profile tab: its link rows and logging out through the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: Activity

    private val prefs get() =
        TestHost.container.kodein.direct.instance<AuthorizationController>().authorizationPreferencesRepository as AuthPreferences

    /** Starts the program, signs in with a VK code through the app's own code sign-in and opens the Profile tab. */
    private fun openProfileSignedIn() {
        activity = TestHost.launch().get()
        TestHost.signInWithCode("111111")
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { TestHost.find(activity, "Иван Петров") != null }
    }

    @Test
    fun linkRowOpensItsLink() {
        openProfileSignedIn()
        // The link rows are at the end of the list: scroll down to them, as the user does.
        val list = TestHost.views(activity.window.decorView).first { it is RecyclerView && it.isShown && it.findViewById<View>(R.id.balance) != null } as RecyclerView
        TestHost.await { list.adapter!!.itemCount > 3 && list.childCount > 2 }
        // Rows are parted by the list's divider (ListDividerProvider): a thin line under each row but the last.
        assertEquals(activity.resources.getDimension(com.ru.notifications.vk.base.R.dimen.divider_size).toInt(), list.getChildAt(2).top - list.getChildAt(1).bottom)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.await { TestHost.find(activity, "Условия и положения") != null }
        // The row is the profile's own item: the title beside its icon.
        assertNotNull((TestHost.find(activity, "Условия и положения")!!.parent as View).findViewById<View>(R.id.icon))
        TestHost.tap(activity, "Условия и положения")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://docs.example/termsandconditions", intent.dataString)
    }

    @Test
    fun rateAppRowOpensTheStorePage() {
        openProfileSignedIn()
        TestHost.tap(activity, "Оценить приложение")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
    }

    @Test
    fun logoutCancelledKeepsTheSession() {
        openProfileSignedIn()
        TestHost.tap(activity, "Выйти")
        TestHost.tap(activity, "Отмена")
        assertEquals("1001", prefs.settings.getString("AuthPreferences_user_id"))
        assertNotNull(TestHost.find(activity, "Иван Петров"))
        assertNull(TestHost.find(activity, "Войти"))
    }
}
