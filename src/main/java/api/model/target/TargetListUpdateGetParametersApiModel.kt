package api.model.target

import kotlinx.serialization.Serializable

@Serializable
internal data class TargetListUpdateGetParametersApiModel(

    val targetIdUpdatedList: List<String>

){

    /**
     * The cast selects the primary constructor; without it this one would call itself.
     */
    constructor(targetIdUpdatedList: ArrayList<String>) : this(targetIdUpdatedList as List<String>)

    companion object

}
