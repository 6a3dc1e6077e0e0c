/*
 * Reload counterpart of the load-complete state: it holds one model list, and its equality, hash
 * and text all come from that list.
 */
package app.authorization.flow

class CacheModelListReloadCompleteEvent(val modelList: List<*>) : ViewState {

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is CacheModelListReloadCompleteEvent -> false

        modelList != other.modelList -> false

        else -> true
    }

    override fun hashCode(): Int {
        return modelList.hashCode()
    }

    override fun toString(): String {
        return "CacheModelListReloadComplete(modelList=$modelList)"
    }
}
