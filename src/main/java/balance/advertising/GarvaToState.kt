package balance.advertising

/**
 * What the rewarded-ads sheet shows: the rows of the store's loaded step (a text and a button
 * model), or null before anything is loaded.
 */
data class GarvaToState(val items: List<*>?)
