package app.retry

/**
 * Asks a screen to load its list again.
 */
interface RetryListener {
    fun onRetry()
}
