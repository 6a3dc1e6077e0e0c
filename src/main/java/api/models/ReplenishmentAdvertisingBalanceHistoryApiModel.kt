/*
 * Immutable replenishment history entry with an id, a balance change and a creation time;
 * ReplenishmentAdvertisingBalanceHistorySerializer encodes it.
 */
package api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ReplenishmentAdvertisingBalanceHistorySerializer::class)
data class ReplenishmentAdvertisingBalanceHistoryApiModel(
    val id: String,
    val balanceChange: Long,
    val created: Long,
) : ReplenishmentBalanceHistoryApiModel() {

    companion object {
        // serializer() returns ReplenishmentAdvertisingBalanceHistorySerializer, generated from @Serializable(with = ...) above.
    }

    /**
     * Returns created as this entry's timestamp.
     */
    override fun timestamp(): Long = created
}
