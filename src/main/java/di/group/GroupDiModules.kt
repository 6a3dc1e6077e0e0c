/*
 * Builds one Koin module holding root-scope factory bindings for AuthStore and TalreLorViewModel,
 * each resolved by calling its create function anew; diModule is assigned only after both are
 * added.
 */
package di.group

import app.auth.state.AuthStore
import app.serializers.extra.DiRegistry
import notifications.talrelor.viewmodel.TalreLorViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

internal object GroupDiModules {
    val diModule: Module

    init {
        val module = Module()
        val factoryKind = Kind.Factory
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val authStoreDefinition = BeanDefinition(rootScopeQualifier, AuthStore::class, definition = ::createAuthStore, kind = factoryKind)
        // AuthStore goes straight into the module's index; the TalreLorViewModel definition,
        // backed by createTalreLorStore, is added through DiRegistry.registerFactory.
        module.indexPrimaryType(FactoryInstanceFactory(authStoreDefinition))
        DiRegistry.registerFactory(
            BeanDefinition(rootScopeQualifier, TalreLorViewModel::class, definition = ::createTalreLorStore, kind = factoryKind),
            module
        )
        diModule = module
    }
}
