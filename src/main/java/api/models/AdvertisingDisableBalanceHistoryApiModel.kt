/*
 * Immutable history event holding an id, a days change and a creation time;
 * AdvertisingDisableBalanceHistoryApiModelSerializer encodes it.
 */
package api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AdvertisingDisableBalanceHistoryApiModelSerializer::class)
data class AdvertisingDisableBalanceHistoryApiModel(
    val id: String,
    val daysChange: Long,
    val created: Long,
) : ApiEvent() {

    companion object {
        // serializer() returns AdvertisingDisableBalanceHistoryApiModelSerializer, generated from @Serializable(with = ...) above.
    }

    /**
     * Returns created as this event's timestamp.
     */
    override fun timestamp(): Long = created
}
