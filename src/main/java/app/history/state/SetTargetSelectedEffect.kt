/*
 * Intent that TargetFilterViewModel dispatches to change one target's selection.
 */
package app.history.state

data class SetTargetSelectedEffect(
    val targetId: String,
    val selected: Boolean
) : ModelListState {
    override fun toString(): String = "SetSelected(targetId=$targetId, selected=$selected)"
}
