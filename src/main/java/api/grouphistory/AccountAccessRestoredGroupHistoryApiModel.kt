/*
 * Account-access-restored history entry holding a string "id" and a Long "c" created value, read
 * and written by AccountAccessRestoredGroupHistoryApiModelSerializer.
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AccountAccessRestoredGroupHistoryApiModelSerializer::class)
data class AccountAccessRestoredGroupHistoryApiModel(
    @SerialName("id") val id: String,
    @SerialName("c") override val created: Long
) : GroupHistoryEntry() {

    companion object
}
