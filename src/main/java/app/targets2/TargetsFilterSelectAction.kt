package app.targets2

/**
 * A reload starts: the loaded target stays and shows as refreshing.
 */
object TargetsFilterSelectAction : TargetsFilterAction
