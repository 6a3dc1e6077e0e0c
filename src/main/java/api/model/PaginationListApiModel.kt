/*
 * Holds a list under "l" and a Long count under "t_c", built from a decoder's mask of seen
 * elements. The companion's descriptor lists both elements as required, and serializer() returns a
 * ListModelSerializer for the item type. equals compares the list and then the count, and hashCode
 * folds the 64-bit count into an int.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public class PaginationListApiModel<T>(seen0: Int, totalCount: Long, list: List<T>?) {
    @SerialName("l")
    public val list: List<T>

    @SerialName("t_c")
    public val totalCount: Long

    init {
        // Both "l" and "t_c" are required.
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, descriptor)
        }
        this.list = list!!
        this.totalCount = totalCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaginationListApiModel<*>) {
            return false
        }
        if (list != other.list) {
            return false
        }
        return totalCount == other.totalCount
    }

    override fun hashCode(): Int {
        val result = list.hashCode() * 31
        // XORs the high 32 bits of the count into the low 32 bits, as Long.hashCode does. For
        // totalCount = 2^32 + 5, shifting right gives 1, the XOR gives 2^32 + 4, and toInt keeps
        // 4.
        return result + (totalCount xor (totalCount ushr 32)).toInt()
    }

    override fun toString(): String {
        return "PaginationListApiModel(list=$list, totalCount=$totalCount)"
    }

    public companion object {
        @JvmField
        public val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.PaginationListApiModel", null, 2).apply {
                addElement("l", false)
                addElement("t_c", false)
            }

        public fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<PaginationListApiModel<T>> {
            return ListModelSerializer(typeSerial0, 2)
        }
    }
}
