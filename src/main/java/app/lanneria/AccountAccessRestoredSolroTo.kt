/*
 * Carries an id and a creation time as an AccountSolroToApiModel subtype, encoded by
 * AccountAccessRestoredSerializer as the elements "id" and "c".
 */
package app.lanneria

import kotlinx.serialization.Serializable

@Serializable(AccountAccessRestoredSerializer::class)
data class AccountAccessRestoredSolroTo(
    val id: String,
    override val created: Long
): AccountSolroToApiModel() {

    // Text form uses the API model name.
    override fun toString(): String = "AccountAccessRestoredSolroToApiModel(id=$id, created=$created)"
}
