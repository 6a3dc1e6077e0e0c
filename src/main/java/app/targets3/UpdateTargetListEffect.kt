package app.targets3

/**
 * A task asked to update the target list: updates now, or records it while loading is off.
 */
internal object UpdateTargetListEffect : SettingsEvent
