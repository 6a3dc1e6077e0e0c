package vkapplication

import app.history.items2.ItemIntent

/*
 * The changes of UserAuthorizationStore's state (app.history.items2) that carry no data, applied by
 * the merged reducer (kind 10): the store's other states and intents are the items2 classes.
 */

/** Authorization work starts: the state turns Loading with the same info and ids. */
object VkApplicationLoadAction : ItemIntent {
    override fun toString(): String = "Load"
}

/** Authorization work ends: the state turns Success with the same info and ids. */
object VkApplicationLoadCompleteAction : ItemIntent {
    override fun toString(): String = "LoadComplete"
}
