package app.store

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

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
            store.emitter.update { state -> store.reducer.E(state, it) as HistoryState }
        }
        intent.storeEffectList?.forEach {
            store.storeEffectChannel.send(it)
        }
        intent.effectList?.forEach {
            // Messages for the screen (ItemProvider) go to the screen, store events to the store, a load's
            // errors to the store's handleError; the rest (a history page's loaded items) need nothing
            // more, as the intent already carries them.
            if (it is ItemProvider) store.dispatchAction(it) else if (it is StoreEvent) store.sendEvent(it)
            else if (it is Throwable) store.handleError(it)
        }
    }
}
