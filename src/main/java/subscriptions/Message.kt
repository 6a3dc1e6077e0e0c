package subscriptions

import app.store.ItemProvider

/**
 * A message the add sheet shows.
 */
internal abstract class Message : ItemProvider
