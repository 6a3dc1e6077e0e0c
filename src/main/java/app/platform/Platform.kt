package app.platform

/**
 * The store build this app is; the prefix starts the push topics that the build subscribes to.
 */
enum class Platform(val prefix: String) {
    ANDROID("android")
}
