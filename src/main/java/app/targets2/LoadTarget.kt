/*
 * Startup event carrying the id of the target to load.
 */
package app.targets2

data class LoadTarget(val targetId: String) : StartupEvent {

    override fun toString(): String {
        return "Load(targetId=$targetId)"
    }
}
