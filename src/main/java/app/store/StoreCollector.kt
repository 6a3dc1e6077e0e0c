package app.store

import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the store's flows this collector serves
class StoreCollector(private val store: BaseStore, private val kind: Int) : FlowCollector<Any> {


    /**
     * kind 0 handles store events, 1 initialises, 2 runs tasks, anything else shows a message.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            // The value is ignored, so every emission re-runs init.
            1 -> store.init()
            2 -> {
                when (value) {
                    is ActionTask -> {
                        val middlewares =
                            store.middlewares
                        val action = value.action
                        // Every middleware that accepts the action is launched, not just the
                        // first; the fold only records that at least one did.
                        val isHandled = middlewares.fold(false) { isHandled, mw ->
                            if (when (MiddlewareMode.current){
                                    MiddlewareMode.First -> mw.canHandle(action)
                                    MiddlewareMode.Second -> mw.canHandle(action)
                                    // In this mode acceptance means handle did not throw.
                                    MiddlewareMode.Third -> runCatching {
                                        mw.handle(action)
                                    }.isSuccess
                            }){
                                store.scope.launchIo(value.queueId, value.dispatcherType, { job ->
                                    MiddlewareRunner(mw, value, store)(job)
                                }) {
                                    // Runs when the launched job is cancelled, letting the store
                                    // reset this middleware.
                                    store.onMiddlewareCancelled(mw)
                                }
                                true
                            } else isHandled

                        }
                        // Throwing here ends the task collection, so no later task is processed.
                        if (!isHandled) throw Throwable("Unexpected action = ${action::class.simpleName}")
                    }

                    is IntentTask -> {
                        store.scope.launchIo(value.queueId, value.dispatcherType) {
                            store.dispatchIntent(value.intent)
                        }
                    }
                }
            }

            0 -> store.handleEvent(value as StoreEvent)
            else -> store.showMessage(value as String)
        }
    }


}
