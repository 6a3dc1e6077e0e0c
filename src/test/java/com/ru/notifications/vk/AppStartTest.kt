package com.ru.notifications.vk

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun appStartsItsContainer() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.appCoroutines.scope)
        assertNotNull(app.applicationApi)
    }
}
