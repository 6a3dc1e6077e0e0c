package app.serializers.extra

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Adds a factory definition to a Koin module (what the DI files' registerFactory calls do): the
 * definition's primary type resolves to a new instance on every lookup.
 */
object DiRegistry {
    fun registerFactory(definition: BeanDefinition<*>, module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(definition))
    }
}
