/*
 * Collects the mapper's read-only account-access state into a kind-2 FlagSink; kind 2 takes
 * FlagSink's else branch and starts background jobs per value.
 */
package account.data

import account.data.TaskDispatcher as UserMapper
import kotlinx.coroutines.CoroutineScope

internal class CollectTertiaryFlow(
    private val userMapper: UserMapper,
    private val sink: ApplicationStartupController
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        userMapper.accountAccessStateReadOnly.collect(
            FlagSink(sink, 2)
        )
    }
}
