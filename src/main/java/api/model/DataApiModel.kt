/*
 * Generic wrapper that serializes any payload under the single JSON key "d".
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataApiModel<T>(@SerialName("d") val data: T) {

    companion object
}
