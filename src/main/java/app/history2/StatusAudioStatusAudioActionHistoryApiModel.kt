/*
 * Holds one history entry about a target, with four required audio strings and a creation time.
 * AudioActionHistorySerializer encodes it as a StatusAudioActionHistoryBase subtype.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = AudioActionHistorySerializer::class)
internal data class StatusAudioStatusAudioActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val audioId: String,
    val audioOwnerId: String,
    val audioTitle: String,
    val audioArtist: String,
    override val created: Long
) : StatusAudioActionHistoryBase()
