package app.ads3

import com.github.terrakok.cicerone.Screen

/**
 * The Cicerone screen of the tab host: [name] tags its fragment and back-stack entry, [config] holds
 * the tab host's arguments (a navigation.TabConfig).
 */
class TabEntry : Screen {
    var config: Any? = null
    var name: String? = null

    override val screenKey: String
        get() = name ?: javaClass.name
}
