/*
 * Launches the main activity through the shared test host and checks that the bottom bar has five
 * items and is on screen.
 */
package com.ru.notifications.vk

import com.google.android.material.navigation.NavigationBarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Stopping Koin after each test lets the next launch start the global container again.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun launcherShowsTheFiveTabs() {
        val activity = TestHost.launch().get()
        val bar = activity.findViewById<NavigationBarView>(R.id.bottom_navigation_view)!!
        assertEquals(5, bar.menu.size())
        assertTrue(bar.isShown)
    }
}
