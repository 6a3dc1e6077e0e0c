/*
 * Holds one stored balance history row. Four fields are nullable, and optionsVisible defaults to
 * false when it is built directly.
 */
package api.serial

import kotlinx.serialization.Serializable

@Serializable(with = BalanceHistoryDatabaseModelSerializer::class)
data class BalanceHistoryDatabaseModel(
    val id: String,
    val type: String,
    val fullName: String?,
    val photo: String?,
    val balanceChange: Long?,
    val daysChange: Long?,
    val created: Long,
    val optionsVisible: Boolean = false
)
