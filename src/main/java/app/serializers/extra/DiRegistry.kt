package app.serializers.extra

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/** Adds a factory definition to a Koin module (di/account/AccountDiModules.kt, di/group/GroupDiModules.kt). */
object DiRegistry {
    @OptIn(KoinInternalApi::class)
    fun registerFactory(definition: BeanDefinition<*>, module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(definition))
    }
}
