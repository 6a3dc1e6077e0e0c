package app.store

/**
 * Store-internal effect a middleware returns (QueuedMiddlewareResult.storeEffectList); the store's
 * render receives it.
 */
typealias StoreEffect = Any

typealias StoreError = StoreEffect

typealias StoreFailure = StoreEffect

typealias ErrorCollector = StoreEffect

typealias StoreState = StoreEffect
