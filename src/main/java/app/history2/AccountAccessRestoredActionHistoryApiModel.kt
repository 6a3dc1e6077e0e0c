/*
 * Holds one account history entry, an id plus the inherited created value, read and written
 * through AccountAccessRestoredActionHistorySerializer.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = AccountAccessRestoredActionHistorySerializer::class)
data class AccountAccessRestoredActionHistoryApiModel(
    val id: String,
    override val created: Long
) : AccountActionHistoryApiModel()
