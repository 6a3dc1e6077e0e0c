package com.ru.notifications.vk.targetadd

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TargetAddTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: Activity
    private var from = 0

    private fun screen() = TestHost.texts(activity.window.decorView)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the program and signs in (each test as another user of the example VK data, as the backend lives for the run) with a VK code through the app's own code sign-in (UserAuthorizationFlow, as the code sheet does). */
    private fun startSignedIn(code: String) {
        from = TestHost.backend.received.size
        // the subscriptions an added target gets are paid from the balance: this test pays it in
        activity = TestHost.launch { it.credit(it.vk.userByCode(code)!!.id, 10) }.get()
        TestHost.signInWithCode(code)
        TestHost.await { "Добавить цель" in screen() }
    }

    private fun sheet(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.window!!.decorView.findViewById<View>(R.id.input) != null
    }

    private fun sheetView(): View = sheet()!!.window!!.decorView

    /** The add sheet is open: type [link] (when given) and tap its add button. */
    private fun confirmSheet(link: String?) {
        TestHost.await { sheet() != null && TestHost.texts(sheetView()).any { it.startsWith("Добавить за") } }
        val input = sheetView().findViewById<EditText>(R.id.input)!!
        TestHost.await { input.isFocused } // the sheet listens to the field once it has taken the focus
        if (link != null) input.setText(link)
        val button = sheetView().findViewById<View>(R.id.button)!!
        TestHost.await { button.isEnabled }
        button.performClick()
    }

    private fun addRequests() = TestHost.receivedSince(from).filter { it.path == "v1/target/add" }

    @Test
    fun addByLinkReachesServerAndShowsInList() {
        startSignedIn("111111")
        TestHost.openAddFrom(activity, 0)
        confirmSheet("https://vk.ru/id1002")
        TestHost.await { addRequests().isNotEmpty() && screen().contains("Анна Смирнова") }
        val body = addRequests().single().body
        assertTrue(body, body.contains("\"l\":\"https://vk.ru/id1002\"") && body.contains("\"fr_e\":1"))
        TestHost.await { sheet() == null }
    }

    @Test
    fun emptyLinkCannotBeSentAndRefusedLinkShowsServerMessage() {
        startSignedIn("222222")
        TestHost.openAddFrom(activity, 0)
        TestHost.await { sheet() != null && TestHost.texts(sheetView()).any { it.startsWith("Добавить за") } }
        assertFalse(sheetView().findViewById<View>(R.id.button)!!.isEnabled)
        confirmSheet("https://vk.ru/no_such_user_here")
        TestHost.await { ShadowToast.getTextOfLatestToast() == "Пользователь ВКонтакте не найден" }
        assertEquals(1, addRequests().size)
        assertTrue(sheet() != null)
        assertTrue("Добавить цель" in screen()) // the empty list's add button
    }

    @Test
    fun userPickedFromSearchIsAdded() {
        startSignedIn("333333")
        TestHost.openAddFrom(activity, 2)
        TestHost.await { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        TestHost.await { "Мария Соколова" in screen() }
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText("Смирн")
        // the search waits 2 s after the last change (DelayHandler, on the main thread's clock)
        TestHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "Анна Смирнова" in screen() && "Мария Соколова" !in screen() }
        TestHost.tap(activity, "Анна Смирнова")
        idle()
        confirmSheet(null)
        TestHost.await { screen().contains("Анна Смирнова") && addRequests().isNotEmpty() }
        assertTrue(addRequests().single().body.contains("anna_smirnova"))
    }

    @Test
    fun friendPickedFromTheFriendListIsAdded() {
        startSignedIn("222222")
        TestHost.openAddFrom(activity, 1)
        // Only the user's VK friends are offered (Иван Петров and Пётр Иванов, not Мария Соколова).
        TestHost.await { "Иван Петров" in screen() && "Пётр Иванов" in screen() }
        assertFalse("Мария Соколова" in screen())
        TestHost.tap(activity, "Пётр Иванов")
        idle()
        confirmSheet(null)
        TestHost.await { screen().contains("Пётр Иванов") && addRequests().isNotEmpty() }
        assertTrue(addRequests().single().body.contains("petr_ivanov"))
        assertTrue(TestHost.receivedSince(from).any { it.path == "v1/vk/user/list/get" && "\"ty\":\"f\"" in it.body })
    }
    @Test
    fun subscriptionSwitchedOffIsSentAsZero() {
        startSignedIn("111111")
        TestHost.openAddFrom(activity, 0)
        TestHost.await { sheet() != null && TestHost.views(sheetView()).filterIsInstance<SwitcherX>().size == 3 }
        val before = sheetView().findViewById<TextView>(R.id.button)!!.text.toString()
        TestHost.views(sheetView()).filterIsInstance<SwitcherX>()[2].performClick() // the groups row
        TestHost.await { sheetView().findViewById<TextView>(R.id.button)!!.text.toString() != before }
        confirmSheet("https://vk.ru/id1002")
        TestHost.await { addRequests().isNotEmpty() }
        val body = addRequests().single().body
        assertTrue(body, body.contains("\"gr_e\":0") && body.contains("\"fr_e\":1"))
    }
}
