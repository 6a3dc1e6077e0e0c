/*
 * Reload request event; TargetFilterViewModel forwards it as SetTargetSelectedEffect.
 */
package app.history.state

data class SetTargetSelected(
    val targetId: String,
    val selected: Boolean
) : ReloadRequest {
    override fun toString(): String = "SetSelected(targetId=$targetId, selected=$selected)"
}
