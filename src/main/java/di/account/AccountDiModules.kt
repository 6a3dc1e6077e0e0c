/*
 * Builds one Koin module when the object is first accessed, binding TargetStore and the
 * ErrorCollector alias in the root scope as factories, so every resolution calls the referenced
 * create function again.
 */
package di.account

import app.targets2.TargetStore
import app.serializers.extra.DiRegistry
import app.data.mapping.TargetViewModel as ErrorCollector
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

@OptIn(KoinInternalApi::class)
object AccountDiModules {
    val diModule: Module

    init {
        val module = Module()
        val factoryKind = Kind.Factory
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val targetStoreDefinition = BeanDefinition(rootScopeQualifier, TargetStore::class, definition = ::createTargetStore, kind = factoryKind)
        // TargetStore is indexed on the module directly, while the second definition is handed to
        // DiRegistry.registerFactory together with the same module.
        module.indexPrimaryType(FactoryInstanceFactory(targetStoreDefinition))
        DiRegistry.registerFactory(
            BeanDefinition(rootScopeQualifier, ErrorCollector::class, definition = ::createErrorCollector, kind = factoryKind),
            module
        )
        diModule = module
    }
}
