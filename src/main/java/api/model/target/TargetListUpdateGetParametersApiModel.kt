/*
 * Wraps a list of updated target ids for a request body. It is serialized by
 * TargetListUpdateGetParametersApiModelSerializer, not by a plugin-made serializer.
 */
package api.model.target

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = TargetListUpdateGetParametersApiModelSerializer::class)
data class TargetListUpdateGetParametersApiModel(

    val targetIdUpdatedList: List<String>

){

    /**
     * Secondary constructor for ArrayList callers. The upcast sends the call to the primary
     * constructor instead of back into this one.
     */
    constructor(targetIdUpdatedList: ArrayList<String>) : this(targetIdUpdatedList as List<String>)

    companion object {
        /** Serializer of the id list, made on first use (TargetListUpdateGetParametersApiModelSerializer). */
        val serializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
        )
    }

}
