package errors

/**
 * The failure a store neither reports nor shows (see log.SwitchableLogEntry): TargetSettingsStore
 * and AppStore name it this way.
 */
typealias SilentException = log.SwitchableLogEntry
