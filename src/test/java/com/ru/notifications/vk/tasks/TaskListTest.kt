/*
 * Checks the task list `t_l` that server answers carry, against the backend replacement. The first
 * test edits the VK data file behind a running server, triggers a pull through the swipe-refresh
 * listener, and waits for the `u_t` task to become a targets update request and a renamed row. The
 * second test feeds raw task JSON straight to TaskDispatcher and checks which elements come out as
 * task models.
 */
package com.ru.notifications.vk.tasks

import account.data.TaskDispatcher
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ItemAdapter
import backend.obj
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.core.model.task.TaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetTaskModel
import com.ru.notifications.vk.presentation.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import targets.ui.TargetItem
import java.io.File

/** The task list `t_l` that answers carry: what changed on the server side, which the app reloads. */
@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    /**
     * Stops the global Koin container after each test so that the next launch can start a new one.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private fun names(activity: MainActivity): List<String> {
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as ItemAdapter
        // Every row is cast to TargetItem, so any other kind of item in the adapter fails the test
        // with a ClassCastException.
        return (0 until adapter.itemCount).map { (adapter.getItem(it) as TargetItem).model.fullName }
    }

    @Test
    fun aTargetChangedOnVkComesAsATaskAndTheListReloadsIt() {
        val activity = TestHost.launch().get()
        val vkFile = File.createTempFile("vk-data", ".json").apply { deleteOnExit() }
        // The `app.vk.data` system property can point to another VK file. The text is copied into
        // a temp file so this test can rewrite it without changing the shared file.
        val vkText = File(System.getProperty("app.vk.data", "stubs/backend/vk-example.json")).readText()
        vkFile.writeText(vkText)
        // From here on the server compares the file's modification time and length on each
        // request, and reads the file again when either has changed.
        TestHost.backend.load(vkFile)
        val state = TestHost.backend.state
        val annaId = synchronized(state) {
            // Credits this user's account with 10 and adds Anna as its only target, so `single()`
            // on the next line finds exactly one.
            val account = state.credit(state.vk.userByCode("111111")!!.id, 10)
            state.addTarget(account, obj("l" to "anna_smirnova"))
            account.targets.values.single().id
        }
        TestHost.signInWithCode("111111")
        TestHost.await { names(activity) == listOf("Анна Смирнова") }

        // Anna changes her last name on VK; the server reads the file at the next call, which a pull makes.
        vkFile.writeText(vkText.replace("\"l_n\": \"Смирнова\"", "\"l_n\": \"Соколова\""))
        // Requests received before this point are skipped by `receivedSince(from)`.
        val from = TestHost.backend.received.size
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // The listener is a private field, so reflection is used to call `onRefresh` directly, as
        // a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // That answer's task {"ty":"u_t","id":...} makes the list ask for the targets changed since it had them.
        TestHost.await {
            // Passes only when Anna's id was sent in `t_id_u_l` and the list now shows her new
            // last name.
            TestHost.receivedSince(from).any { it.path == "v1/target/list/update/get" && "\"t_id_u_l\":[\"$annaId\"]" in it.body } &&
                names(activity) == listOf("Анна Соколова")
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aBadElementIsSkippedAndTheRestAreDispatched() {
        TestHost.launch()
        TestHost.await { TestHost.container.applicationInitializationController.initializedState.stateFlow.value }
        val dispatcher = TestHost.container.kodein.direct.instance<TaskDispatcher>()
        val list = CompletableDeferred<List<TaskModel>>()
        val scope = CoroutineScope(Dispatchers.IO)
        // Started UNDISPATCHED, this coroutine is already waiting on the flow before the dispatch
        // below is launched.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { list.complete(dispatcher.historyListReadOnly.first()) }
        // Of these five elements, the unknown type, the bare number and the `u_t` without an id
        // are expected to be dropped.
        scope.launch { dispatcher.dispatchTasks("""[{"ty":"u_zz"},7,{"ty":"u_t"},{"ty":"u_t","id":"7"},{"ty":"u_t_l"}]""") }
        TestHost.await { list.isCompleted }
        assertEquals(listOf(UpdateTargetTaskModel("7"), UpdateTargetListTaskModel), list.getCompleted())
    }
}
