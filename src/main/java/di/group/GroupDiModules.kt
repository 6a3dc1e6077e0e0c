package di.group

import app.auth.state.AuthStore
import app.serializers.extra.DiRegistry
import notifications.talrelor.viewmodel.TalreLorViewModel

internal object GroupDiModules {
    val diModule: j10.a_2

    init {
        val module = j10.a_2()
        val factoryKind = f10.d_2.Factory
        val rootScopeQualifier = m10.a_2.e
        val authStoreDefinition = f10.b_2(rootScopeQualifier, AuthStore::class, ::createAuthStore, factoryKind)
        module.a(h10.a_2(authStoreDefinition))
        DiRegistry.registerFactory(
            f10.b_2(rootScopeQualifier, TalreLorViewModel::class, ::createTalreLorStore, factoryKind),
            module
        )
        diModule = module
    }
}
