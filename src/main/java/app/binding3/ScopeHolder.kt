package app.binding3

/** The shared scope that AppUtils.createKodeinProvider gives a contextual provider. */
object ScopeHolder
