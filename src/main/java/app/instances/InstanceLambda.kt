package app.instances

import org.kodein.di.bindings.NoArgBindingDI

/**
 * The creator of a singleton binding whose value is built before the container: every kind
 * returns the captured instance (the dispatcher, the preferences store, the config store).
 */
class InstanceLambda(val instance: Any?, val kind: Int) : (NoArgBindingDI<*>) -> Any? {
    override fun invoke(p1: NoArgBindingDI<*>): Any? = instance
}
