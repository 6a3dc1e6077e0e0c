package com.ru.notifications.vk.userlists

import androidx.fragment.app.FragmentActivity
import com.ru.notifications.vk.TestHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The VK user lists the picker caches in core.db (VkUserListUpdateHandler saves, VkUserListCacheHandler shows). */
@RunWith(RobolectricTestRunner::class)
class UserListCacheTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: FragmentActivity

    private fun screen() = TestHost.texts(activity.window.decorView)

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.await { "Добавить цель" in screen() }
    }

    private fun listRequests(from: Int) = TestHost.receivedSince(from).filter { it.path == "v1/vk/user/list/get" }

    @Test
    fun friendListOpensFromItsCacheWhileTheServerFailsAndAUsersSearchLeavesItAlone() {
        activity = TestHost.launch().get()
        TestHost.signInWithCode("222222")
        TestHost.await { "Добавить цель" in screen() }
        TestHost.openAddFrom(activity, 1)
        TestHost.await { "Иван Петров" in screen() && "Пётр Иванов" in screen() }
        back()
        // the users search (another type) is saved too, and must not replace the friends' list
        TestHost.openAddFrom(activity, 2)
        TestHost.await { "Мария Соколова" in screen() }
        back()

        val from = TestHost.backend.received.size
        TestHost.backend.failNext("v1/vk/user/list/get", """{"e":{"c":"Validation","m":"Ошибка","p":{}}}""")
        TestHost.openAddFrom(activity, 1)
        TestHost.await { "Иван Петров" in screen() && "Пётр Иванов" in screen() }
        // shown before any answer with users: the one request so far (if sent yet) was refused; the next comes after the retry delay
        assertTrue(listRequests(from).size <= 1)
        assertFalse("Мария Соколова" in screen())
        TestHost.await { listRequests(from).size == 2 }
    }
}
