package authevents

import app.history.items2.BaseItem

/**
 * Renewal done: the authorization-update dialog closes.
 */
object DismissRequested : BaseItem()
