package app.targets3

/**
 * delayBeforeStart is a Long with no unit stated; targetIdUpdatedList may be empty.
 */
internal data class LoadUpdate(
    val delayBeforeStart: Long,
    val targetIdUpdatedList: List<String>,
) : SettingsAction
