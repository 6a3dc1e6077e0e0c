/*
 * Holds a history entry with an id, target details, a nullable photo and a creation time that
 * overrides the parent's created, as a TargetSolroToApiModel subtype.
 */
package app.lanneria

import kotlinx.serialization.Serializable

/**
 * The named serializer does all encoding, so the plugin generates none for this class.
 */
@Serializable(with = TargetAccessRestoredSolroToSerializer::class)
data class TargetAccessRestoredHistory(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long
): TargetSolroToApiModel() {

    // Text form uses the API model name.
    override fun toString(): String =
        "TargetAccessRestoredSolroToApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, created=$created)"
}
