/*
 * Wraps one nullable target id as a DeleteParametersApiModel subtype.
 */
package app.lanneria

import app.model.SealedModelTwo as DeleteParametersApiModel
import kotlinx.serialization.Serializable

/**
 * The named serializer does all encoding, so the plugin generates none for this class.
 */
@Serializable(with = SolroToListDeleteParametersSerializer::class)
data class SolroToDeleteParams (
    val targetId: String?
) : DeleteParametersApiModel() {

    // Text form uses the API model name.
    override fun toString(): String = "SolroToListDeleteParametersApiModel(targetId=$targetId)"
}
