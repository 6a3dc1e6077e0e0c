/*
 * Each test launches the app, waits for the initialization controller's done flag and reads the
 * backend log from its size before launch, checking call order and headers, a retried busy answer,
 * a non-JSON body and an expired session.
 */
package com.ru.notifications.vk

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Start-up against the backend replacement: server selection, application authorization, initialization. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * Returns the log size before launch, so callers read only this start's requests through
     * receivedSince.
     */
    private fun startAndAwaitInitialized(fault: Pair<String, String>? = null): Int {
        val from = TestHost.backend.received.size
        // the fault is set after the server's reset, so that an app left from an earlier test can't take it
        TestHost.launch { fault?.let { TestHost.backend.failNext(it.first, it.second) } }
        val initializer = TestHost.container.applicationInitializationController
        TestHost.await { initializer.initializedState.stateFlow.value }
        return from
    }

    @Test
    fun startUpReachesInitializedAndLaterCallsCarryTheSession() {
        val calls = TestHost.receivedSince(startAndAwaitInitialized())
        val paths = calls.map { it.path }
        val ping = paths.indexOf("v1/application/ping")
        val authorization = paths.indexOf("v1/application/authorization")
        val initialization = paths.indexOf("v1/application/initialization/get")
        // A missing path gives -1 from indexOf, which fails either the range or the comparison.
        assertTrue(paths.toString(), ping in 0 until authorization && authorization < initialization)
        // Authorization goes out without a token; initialization must carry both ID and Token.
        assertNull(calls[authorization].header("Token"))
        assertEquals("ANDROID", calls[authorization].header("Platform"))
        assertNotNull(calls[initialization].header("ID"))
        assertNotNull(calls[initialization].header("Token"))
    }

    @Test
    fun busyAnswerIsRetriedAfterItsDelay() {
        val all = TestHost.receivedSince(startAndAwaitInitialized("v1/application/initialization/get" to """{"e":{"c":"Busy","m":"busy","p":{"t":1500}}}""")).filter { it.path == "v1/application/initialization/get" }
        // this start's own installation (an earlier test's app may still be finishing its calls)
        val tries = all.filter { it.header("ID") == all.last().header("ID") }
        assertTrue(all.toString(), tries.size >= 2)
        // At least two tries from one installation, and the first two at least 1500 apart in the
        // log's time, as the busy answer names.
        assertTrue(tries.map { it.time }.toString(), tries[1].time - tries[0].time >= 1500)
    }

    @Test
    fun bodyThatIsNotJsonSelectsTheServerAgain() {
        val paths = TestHost.receivedSince(startAndAwaitInitialized("v1/application/initialization/get" to "<html>busy</html>")).map { it.path }
        val failed = paths.indexOf("v1/application/initialization/get")
        // A ping after the failed initialization shows the server was selected again.
        assertTrue(paths.toString(), paths.subList(failed, paths.size).contains("v1/application/ping"))
    }

    @Test
    fun unauthorizedAnswerRenewsTheSession() {
        val from = startAndAwaitInitialized()
        // Set after start-up finished, so the fault hits only the advertising call triggered next.
        TestHost.backend.failNext("v1/application/initialization/advertising/get", """{"e":{"c":"Unauthorized","m":"expired","p":{}}}""")
        TestHost.container.applicationInitializationController.initializeAdvertising()
        // Waits until a refresh request shows in this start's log; the timeout fails the test
        // otherwise.
        TestHost.await { TestHost.receivedSince(from).any { it.path == "v1/application/authorization/refresh" } }
        val refresh = TestHost.receivedSince(from).first { it.path == "v1/application/authorization/refresh" }
        assertNotNull(refresh.header("Refresh-Token"))
    }
}
