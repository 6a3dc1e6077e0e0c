/*
 * Holds five string fields and is serialized only through the hand-written
 * StatusAudioDatabaseModelSerializer named in its annotation.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable(with = StatusAudioDatabaseModelSerializer::class)
data class StatusAudioDatabaseModel(
    val id: String, val ownerId:String, val artist:String,
    val title:String, val formatted:String
)
