/*
 * Wraps the lorroTo save in a cold flow: nothing is written until the returned flow is collected,
 * and each collection writes again and emits Unit.
 */
package app.lorroto

import app.settings.VkSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveLorroToUseCase(val repository: VkSettings) :
    RepositorySource<VkSettings>() {
    fun saveLorroTo(params: Parameters): Flow<Unit> {
        return flow {
            SaveLorroToLambda(this@SaveLorroToUseCase, params).collect(this)
        }
    }

}
