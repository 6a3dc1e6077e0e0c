/*
 * Holds the values sent to add a target: a string link and four Int flags, each under a short
 * serial name. TargetAddParametersApiModelSerializer decodes the fields and then calls the
 * secondary constructor, which checks the bit mask of fields it saw.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.target

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class TargetAddParametersApiModel(
    @SerialName("l") val link: String,
    @SerialName("ac_e") val actionSubscriptionEnabled: Int,
    @SerialName("fr_e") val friendSubscriptionEnabled: Int,
    @SerialName("gr_e") val groupSubscriptionEnabled: Int,
    @SerialName("st_e") val storySubscriptionEnabled: Int
) {
    // Used by the serializer; fails when any of the five required fields was not read
    constructor(
        link: String,
        seenFields: Int,
        actionSubscriptionEnabled: Int,
        friendSubscriptionEnabled: Int,
        groupSubscriptionEnabled: Int,
        storySubscriptionEnabled: Int
    ) : this(link, actionSubscriptionEnabled, friendSubscriptionEnabled, groupSubscriptionEnabled, storySubscriptionEnabled) {
        // 31 sets the five bits 1, 2, 4, 8 and 16, one for each field. A mask of 15, for example,
        // lacks 16 (st_e) and throws.
        if (31 != (seenFields and 31)) {
            throwMissingFieldException(seenFields, 31, TargetAddParametersApiModelSerializer.descriptor)
        }
    }
}
