/*
 * Holds a required list under the serial name "l". It is built through a constructor that takes a
 * bit mask of the elements the decoder saw. The companion's descriptor names that one element, and
 * serializer() returns a ListModelSerializer built from the element serializer. Equality, hashing
 * and the text form all rest on the list alone.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public class ListApiModel<T>(seen0: Int, list: List<T>?) {
    @SerialName("l")
    public val list: List<T>

    init {
        // The "l" element is required.
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // If the bit is set but the list is null, construction still fails here with a
        // NullPointerException.
        this.list = list!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListApiModel<*>) {
            return false
        }
        if (list != other.list) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "ListApiModel(list=$list)"
    }

    public companion object {
        @JvmField
        public val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.ListApiModel", null, 1).apply {
                addElement("l", false)
            }

        public fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<ListApiModel<T>> {
            return ListModelSerializer(typeSerial0, 1)
        }
    }
}
