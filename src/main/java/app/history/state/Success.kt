/*
 * Page state for loaded content: clear and save availability, the model list and refreshing and
 * loading flags, compared field by field and hashed in declaration order with multiplier 31.
 */
package app.history.state

class Success(
    val clearAvailable: Boolean,
    val saveAvailable: Boolean,
    val modelList: List<Any>,
    val isRefreshing: Boolean,
    val isLoading: Boolean
) : PageState {
    override fun toString(): String {
        return "Success(clearAvailable=$clearAvailable, saveAvailable=$saveAvailable, modelList=$modelList, isRefreshing=$isRefreshing, isLoading=$isLoading)"
    }

    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false, so clearAvailable true and
        // saveAvailable false give 1231 * 31 + 1237 = 39398 after two steps.
        var result = clearAvailable.hashCode()
        result = result * 31 + saveAvailable.hashCode()
        result = result * 31 + modelList.hashCode()
        result = result * 31 + isRefreshing.hashCode()
        result = result * 31 + isLoading.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false
        return clearAvailable == other.clearAvailable &&
            saveAvailable == other.saveAvailable &&
            modelList == other.modelList &&
            isRefreshing == other.isRefreshing &&
            isLoading == other.isLoading
    }
}
