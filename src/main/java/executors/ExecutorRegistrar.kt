/*
 * Creates coroutine dispatchers for the component container. Each of the four shared instances
 * looks up the Executor registered under one qualifier and wraps it with asCoroutineDispatcher, so
 * every create call builds a new dispatcher object.
 */
package executors

import components.ComponentFactory
import components.Qualified
import app.serializers.extra.ComponentContainer
import dispatchers.asCoroutineDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import java.util.concurrent.Executor

/**
 * Component factory that wraps a qualified [Executor] in a coroutine dispatcher.
 */
class ExecutorRegistrar(val kind: Int) :
    ComponentFactory {
    companion object {
        @JvmField
        val BACKGROUND =  ExecutorRegistrar(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorRegistrar(1)
        @JvmField
        val BLOCKING = ExecutorRegistrar(2)
        @JvmField
        val UI = ExecutorRegistrar(3)
    }

    /**
     * Kinds 0 to 2 pick the background, lightweight and blocking executors; any other value, not
     * just 3, falls through to the UI executor.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
            1 -> container.get(Qualified(LightweightQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
            2 -> container.get(Qualified(BlockingQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
            else -> container.get(Qualified(UiQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
    }
}
