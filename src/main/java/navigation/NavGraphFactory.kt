/*
 * Builds a TabEntry whose config is a TabConfig of the menu-to-graph map and tab index, named
 * after TabConfig's class.
 */
package navigation

import app.ads3.TabEntry
import java.util.HashMap

object NavGraphFactory {
    @JvmStatic
    fun create(
        menuItemIdAndGraphResourceIdHashMap: HashMap<Int, Int>, tabIndex: Int
    ): TabEntry = TabEntry().apply {
        config = TabConfig(menuItemIdAndGraphResourceIdHashMap, tabIndex, 0)
        name = TabConfig::class.java.name
    }
}
