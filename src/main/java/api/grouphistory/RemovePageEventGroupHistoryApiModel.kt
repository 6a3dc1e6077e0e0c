/*
 * Holds eleven properties, three of them nullable (targetPhoto, groupScreenName, groupPhoto), and
 * delegates its encoding and decoding to RemovePageEventGroupHistoryApiModelSerializer rather than
 * a plugin-generated serializer.
 */
package api.grouphistory

import kotlinx.serialization.Serializable

@Serializable(with = RemovePageEventGroupHistoryApiModelSerializer::class)
data class RemovePageEventGroupHistoryApiModel(
    val id : String,
    val targetId : String,
    val targetVkId : String,
    val targetFullName : String,
    val targetSex : String,
    val targetPhoto : String?,

    val groupVkId : String,
    val groupScreenName : String?,
    val groupTitle : String,
    val groupPhoto : String?,
    override val created : Long,
) : GroupHistoryApiModel()
