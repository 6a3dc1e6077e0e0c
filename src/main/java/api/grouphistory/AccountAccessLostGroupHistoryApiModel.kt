/*
 * Account-access-lost history entry holding a string "id" and a Long "c" created value, read and
 * written by AccessLostApiModelSerializer.
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AccessLostApiModelSerializer::class)
data class AccountAccessLostGroupHistoryApiModel(
    @SerialName("id") val id: String,
    @SerialName("c") override val created: Long
) : GroupHistoryEntry() {

    companion object
}
