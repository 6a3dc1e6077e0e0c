package com.ru.notifications.vk.jobs

import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import com.ru.notifications.vk.TestHost
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class JobQueueTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /**
     * A history store puts a refresh off while any queue is pending and retries it when a queue reports
     * "done" (HistoryActor: LoadNextPage, showMessage); if the queue is still pending then, the refresh is lost.
     */
    @Test
    fun aQueueThatReportsDoneIsNoLongerPending() {
        val manager = JobQueueManager(Dispatchers.IO)
        val pendingOnReport = CopyOnWriteArrayList<Set<String>>()
        manager.defaultScope.launch(start = CoroutineStart.UNDISPATCHED) {
            manager.queueEmptied.collect { pendingOnReport += manager.pending.keys.toSet() }
        }
        manager.enqueue("default", DispatcherType.IO, { }, null)
        TestHost.await { pendingOnReport.isNotEmpty() }
        assertEquals(listOf(emptySet<String>()), pendingOnReport.toList())
    }
}
