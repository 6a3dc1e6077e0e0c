package divider

/**
 * One side's divider: when [visible], a band [height] pixels thick in [color]; an invisible spec takes
 * no space.
 */
data class DividerSpec(
    val visible: Boolean,
    val color: Int,
    val height: Int,
)
