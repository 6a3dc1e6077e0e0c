package di.account

import app.targets2.TargetStore
import app.serializers.extra.DiRegistry
import errors.ErrorCollector

object AccountDiModules {
    val diModule: j10.a_2

    init {
        val module = j10.a_2()
        val factoryKind = f10.d_2.Factory
        val rootScopeQualifier = m10.a_2.e
        val targetStoreDefinition = f10.b_2(rootScopeQualifier, TargetStore::class, ::createTargetStore, factoryKind)
        module.a(h10.a_2(targetStoreDefinition))
        DiRegistry.registerFactory(
            f10.b_2(rootScopeQualifier, ErrorCollector::class, ::createErrorCollector, factoryKind),
            module
        )
        diModule = module
    }
}
