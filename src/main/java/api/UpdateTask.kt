package api

import app.navigation.ProfileServiceFactory
import kotlinx.serialization.KSerializer

/**
 * The base of the elements of the task list `t_l` of an API answer (the task models name it
 * TaskApiModel, TimeSource and UpdateTaskApiModel). Its serializer is ProfileServiceFactory(12):
 * the sealed serializer over the task models, by their "ty" codes.
 */
abstract class UpdateTask {
    companion object {
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, ProfileServiceFactory(12))

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<UpdateTask> = cachedSerializer.value as KSerializer<UpdateTask>
    }
}
