package app.store

/**
 * How StoreCollector asks a middleware whether it takes an action: First and Second ask canHandle,
 * Third counts a handle call that does not throw. Stores run in the First mode.
 */
enum class MiddlewareMode {
    First,
    Second,
    Third;

    companion object {
        val current: MiddlewareMode = First
    }
}
