/*
 * Serializable advertising settings: a rewarded ad id, a view count and a completion text, keyed
 * as ad_id, v_c and c_t.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GarvaToAdvertisingDataApiModel(
    @SerialName("ad_id")
    val rewardedAdId: String,
    @SerialName("v_c")
    val viewsCount: Int,
    @SerialName("c_t")
    val completeText: String,
) {

    companion object
}
