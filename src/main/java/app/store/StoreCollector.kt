package app.store

import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the store's flows this collector serves
class StoreCollector(private val store: BaseStore, private val kind: Int) : FlowCollector<Any> {


    /**
     * kind 0 handles store events, 1 renders store effects, 2 runs tasks, anything else reports a
     * drained queue.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            // Store effects a middleware returned go to render.
            1 -> store.render(value)
            2 -> {
                when (value) {
                    is ActionTask -> {
                        val middlewares =
                            store.middlewares
                        val action = value.action
                        // Every middleware that accepts the action is launched, not just the
                        // first; the fold only records that at least one did.
                        val isHandled = middlewares.fold(false) { isHandled, middleware ->
                            val mw = middleware as QueuedMiddleware
                            if (when (MiddlewareMode.current){
                                    MiddlewareMode.First -> mw.canHandle(action)
                                    MiddlewareMode.Second -> mw.canHandle(action)
                                    // In this mode acceptance means handle did not throw.
                                    MiddlewareMode.Third -> runCatching {
                                        mw.handle(action)
                                    }.isSuccess
                            }){
                                store.scope.enqueue(value.queueId, value.dispatcherType, { job ->
                                    MiddlewareRunner(mw, value, store)(job)
                                }) {
                                    // Runs when the launched job fails or is cancelled, letting
                                    // the store reset this middleware.
                                    store.onMiddlewareCancelled(mw, it)
                                }
                                true
                            } else isHandled

                        }
                        // Throwing here ends the task collection, so no later task is processed.
                        if (!isHandled) throw Throwable("Unexpected action = ${action::class.simpleName}")
                    }

                    is IntentTask -> {
                        store.scope.enqueue(value.queueId, value.dispatcherType, {
                            StateEmitter(store, value.intent)()
                        }, null)
                    }
                }
            }

            0 -> store.handleEvent(value as StoreEvent)
            else -> store.showMessage(value as String)
        }
    }


}
