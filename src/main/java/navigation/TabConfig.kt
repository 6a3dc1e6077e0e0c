package navigation

import java.util.HashMap

/**
 * Arguments of the tab host: bottom-menu item id -> navigation graph id, the graph of the tab to open
 * first, and the id of a destination inside that graph to open (0: its start destination).
 */
class TabConfig(
    val menuItemIdAndGraphResourceIdHashMap: HashMap<Int, Int>,
    val startNavGraphId: Int,
    val startDestinationId: Int,
)
