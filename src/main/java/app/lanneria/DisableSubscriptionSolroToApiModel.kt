package app.lanneria

import kotlinx.serialization.Serializable

/**
 * Wire names come from DisableSubscriptionSolroToSerializer. This event carries no friend
 * fields.
 */
@Serializable(with = DisableSubscriptionSolroToSerializer::class)
data class DisableSubscriptionSolroToApiModel(

    val id: String,

    val targetId: String,

    val targetVkId: String,

    val targetFullName: String,

    val targetSex: String,

    val targetPhoto: String?,

    val created: Long

) : TargetEventApiModel() {

    companion object {}

    override fun getTimeMillis() = created
}
