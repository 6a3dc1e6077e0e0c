package divider

/**
 * The dividers around one list item.
 */
data class DividerSet(
    val top: DividerSpec,
    val start: DividerSpec,
    val end: DividerSpec,
    val bottom: DividerSpec,
)
