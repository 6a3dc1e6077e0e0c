package modules

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Loads a screen's Koin modules into the global container and unloads them again
 * (loadKoinModules / unloadKoinModules).
 */
object ModuleLoader {
    @JvmStatic
    fun load(scopes: List<*>) {
        loadKoinModules(scopes.map { it as Module })
    }

    @JvmStatic
    fun unload(scopes: List<*>) {
        unloadKoinModules(scopes.map { it as Module })
    }
}
