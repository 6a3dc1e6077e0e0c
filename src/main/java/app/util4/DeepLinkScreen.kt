package app.util4

/**
 * The screen a deep link ("nabludatel://" or "nabludatelvk://") opens; MainActivity.handleIntent acts on
 * each value.
 */
enum class DeepLinkScreen {
    CODE,
    DEFAULT,
    BALANCE,
    BALANCE_REPLENISHMENT,
    AUTHORIZATION,
}
