/*
 * Sealed base adding audio id, owner id and artist to target entries.
 */
package com.ru.notifications.vk.core.model.actionhistory

sealed class StatusAudioActionHistoryItemModel : TargetActionHistoryItemModel() {
    abstract val audioId: String
    abstract val audioOwnerId: String
    abstract val audioArtist: String
}
