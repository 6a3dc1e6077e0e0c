package app.navigation

/**
 * A screen effect that carries only its kind (BaseStore.dispatchAction), e.g. 28: a store failed
 * and the screen shows the unknown-error message.
 */
class ProfileUpdateNameType(val kind: Int)
