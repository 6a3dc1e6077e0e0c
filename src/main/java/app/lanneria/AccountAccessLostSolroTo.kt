package app.lanneria

import kotlinx.serialization.Serializable

/**
 * Uses AccountAccessLostSerializer, so the encoded keys are "id" and "c", not the property names.
 */
@Serializable(AccountAccessLostSerializer::class)
data class AccountAccessLostSolroTo(
    val id: String,
    override val created: Long
): AccountSolroToApiModel() {

    // Text form uses the API model name.
    override fun toString(): String = "AccountAccessLostSolroToApiModel(id=$id, created=$created)"
}
