package app.target

/**
 * Why a target page is deactivated, as the backend names it ("deleted", "banned").
 */
enum class TargetDeactivatedApiModel {
    DELETED,
    BANNED
}
