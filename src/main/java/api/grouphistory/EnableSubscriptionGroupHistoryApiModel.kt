/*
 * Holds five required strings, a nullable targetPhoto and an overriding Long created, all read and
 * written by EnableSubscriptionGroupHistorySerializer.
 */
package api.grouphistory

import kotlinx.serialization.Serializable

@Serializable(with = EnableSubscriptionGroupHistorySerializer::class)
data class EnableSubscriptionGroupHistoryApiModel(
    val id : String,

    val targetId : String,
    val targetVkId : String,
    val targetFullName : String,
    val targetSex : String,
    val targetPhoto : String?,
    override val created : Long,
) : HistoryApiModelBase()
