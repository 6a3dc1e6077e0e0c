package app.history.state

import app.store.ItemProvider

/**
 * The chosen target ids for the filter screen to hand back; null when none stay selected.
 */
class ApplyTargetsEvent(val targets: List<String>?) : ItemProvider {
    override fun toString(): String = "ApplyTargets(targets=$targets)"
}
