package app.common.list

/**
 * Item counts of adapter lists; a null list counts as empty. The four names are the same count.
 */
object ListUtils {
    @JvmStatic
    fun size(list: Collection<*>?): Int = list?.size ?: 0

    @JvmStatic
    fun itemCount(list: Collection<*>?): Int = size(list)

    @JvmStatic
    fun count(list: Collection<*>?): Int = size(list)

    @JvmStatic
    fun countOf(list: Collection<*>?): Int = size(list)
}
