package app.targets2

import app.store.Action

/**
 * Work TargetStore hands to its middlewares (app.startup.BootstrapHandler, GkCheckHandler).
 */
interface StartupEvent : Action
