/*
 * Sets both fields once at construction: items from a copy of an empty list, and a ByteSource over
 * the ISO-8859-1 bytes of a string.
 */
package app.util4

import nv.CollectionUtils
import w5.ByteSource
import java.nio.charset.Charset

class ByteHolder {

    @JvmField
    val items: List<*>

    @JvmField
    val byteSourceInstance: ByteSource

    init {
        val s = ""

        val bytes = s.toByteArray(Charset.forName("ISO_8859_1"))

        items = CollectionUtils.copyList(ArrayList<Any?>(0))

        byteSourceInstance = ByteSource(bytes)
    }

}
