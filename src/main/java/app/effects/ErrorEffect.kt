package app.effects

import app.store.ItemProvider

/**
 * A store failed unexpectedly; [kind] tells apart the stores and places that report it (AuthStore
 * sends 4 and then 5).
 */
data class ErrorEffect(val kind: Int) : ItemProvider
