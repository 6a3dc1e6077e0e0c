package app.store

import kotlinx.coroutines.Job

class MiddlewareRunner(
    private val middlewareHost: QueuedMiddleware,
    private val action: ActionTask,
    private val store: BaseStore
) {
    suspend operator fun invoke(job: Job) {
        // Suspends until execute finishes; the job is what checkActive tests.
        val intent = middlewareHost.process(job, action.action)
        intent.intent?.let {
            // Reduces against the state at completion, not at dispatch time.
            store.emitter.emit(store.reducer.E(store.stateFlow.value, it))
        }
        intent.effectList?.forEach {
            store.sendEvent(ItemProvider(it, 4))
        }
    }
}
