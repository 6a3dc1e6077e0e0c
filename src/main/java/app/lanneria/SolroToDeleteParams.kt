package app.lanneria

import app.parameters.DeleteParametersApiModel
import kotlinx.serialization.Serializable

/**
 * Serialized by the plugin. A null targetId is a legal value and still builds a valid object.
 */
@Serializable
data class SolroToDeleteParams (
    val targetId: String?
) : DeleteParametersApiModel() {

    // Text form uses the API model name.
    override fun toString(): String = "SolroToListDeleteParametersApiModel(targetId=$targetId)"
}
