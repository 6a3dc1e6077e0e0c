package app.history2

import app.reducers.ModelFactory
import kotlinx.serialization.KSerializer

/**
 * Sealed root of the action-history items (serial name
 * com.ru.notifications.vk.core.api.model.actionhistory.ActionHistoryApiModel). A list is decoded
 * by the "ty" discriminator through the sealed serializer that ModelFactory(4) builds, each
 * subtype with its own short-key serializer.
 */
abstract class ActionHistoryRoot {
    abstract val created: Long

    companion object {
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { ModelFactory(4).invoke() }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<ActionHistoryRoot> = cachedSerializer.value as KSerializer<ActionHistoryRoot>
    }
}

// The item files and the repository name the same root under several names.
typealias ActionHistoryApiModel = ActionHistoryRoot
typealias ActionHistoryBaseApiModel = ActionHistoryRoot
typealias ActionHistoryItemApiModel = ActionHistoryRoot
typealias ChangeActionHistoryApiModel = ActionHistoryRoot
typealias AccountActionHistoryApiModel = ActionHistoryRoot
typealias OnlineActionHistoryBase = ActionHistoryRoot
typealias OfflineActionHistoryApiModel = ActionHistoryRoot
typealias StatusAudioActionHistoryBase = ActionHistoryRoot
typealias StatusActionHistoryBase = ActionHistoryRoot

// The serializers "o" and "st_a" and the sealed list name these two items by their short names.
internal typealias OnlineActionHistoryApiModel = OnlineOnlineApplicationOnlineActionHistoryApiModel
internal typealias StatusAudioActionHistoryApiModel = StatusAudioStatusAudioActionHistoryApiModel

// The item serializers push the root's "ty" discriminator onto their descriptors under these names.
internal typealias ActionHistoryApiModelSerializerArgument = JsonClassDiscriminatorImpl
internal typealias HistoryAnnotationImpl = JsonClassDiscriminatorImpl
internal typealias ScreenNameAnnotationImpl = JsonClassDiscriminatorImpl
internal typealias AnnotationImpl = JsonClassDiscriminatorImpl
internal typealias StatusArgument = JsonClassDiscriminatorImpl
internal typealias KClassClassAnnotationProvider = JsonClassDiscriminatorImpl
internal typealias SerialAnnotationFactory = JsonClassDiscriminatorImpl
internal typealias ActionHistoryClassAnnotation = JsonClassDiscriminatorImpl
internal typealias StatusActionHistoryApiModelSerializerArgument = JsonClassDiscriminatorImpl
