package app.storage

import kotlinx.coroutines.flow.MutableSharedFlow

// Reports the provider's database name after a failed database call.
class EmitCoroutine(
    val provider: DatabaseProvider
) {
    /**
     * With no collectors on the default MutableSharedFlow, the name is dropped.
     */
    suspend fun invokeSuspend() {
        val events: MutableSharedFlow<String> = provider.events
        val name: String = provider.databaseName
        events.emit(name)
    }
}
