package profile

/**
 * Whether the profile is being refreshed, for the pull-to-refresh indicator.
 */
data class ProfileEvent(
    val refreshProcessing: Boolean,
)
