package listener

/**
 * Told when a screen's loading is over (the profile's item handler reloads the profile then).
 */
interface Listener {
    fun hideLoading()
}
