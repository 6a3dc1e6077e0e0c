package parameter

import collectionutils.ArrayUtils
import collectionutils.CollectionUtils
import reflection.ClassRef

open class DefinitionParameters(values: ArrayList<Any?> = ArrayList()) {

    val values: List<Any?> = values

    var index: Int = 0

    /**
     * Returns the value at [index] if it matches [clazz] and then advances [index];
     * otherwise returns the first value that matches [clazz], or `null`.
     */
    open fun <T> find(clazz: ClassRef): T? {
        if (values.isEmpty()) {
            return null
        }
        // On a miss at index, the first match anywhere is returned without advancing; find(Int) on
        // ["a", 1] at index 0 returns 1.
        val o = values[index].takeIf { clazz.isInstance(it) } ?: return values.firstOrNull { clazz.isInstance(it) } as T?
        if (index < ArrayUtils.lastIndex<Any?>(values)){
            index++
        }
        return o as T
    }

    final override fun toString(): String = "DefinitionParameters${CollectionUtils.toList(values)}"
}
