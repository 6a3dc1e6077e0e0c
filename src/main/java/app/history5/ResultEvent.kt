package app.history5

import app.store.HistoryAction

/**
 * The result a page source emits after its items: the intent the store reduces
 * (ModelListLoadComplete, ModelListLoadMoreComplete, ModelListLoadUpdateComplete).
 */
typealias ResultEvent = HistoryAction
