/*
 * Event pairing optional preselected target ids with a list of item models, with equality and
 * hashing over both lists.
 */
package app.history.state

class MakeTargetIdList(
    val initialSelectedTargetIdList: List<String>?,
    val veldaNixItemModelList: List<Any>
) : EventSource {
    override fun toString(): String {
        return "MakeTargetIdList(initialSelectedTargetIdList=$initialSelectedTargetIdList, veldaNixItemModelList=$veldaNixItemModelList)"
    }

    override fun hashCode(): Int {
        // With null ids the first term is 0, so the result is just the item list's hash; an empty
        // item list hashes to 1, so that case yields 1.
        return (initialSelectedTargetIdList?.hashCode() ?: 0) * 31 + veldaNixItemModelList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeTargetIdList) return false
        return initialSelectedTargetIdList == other.initialSelectedTargetIdList && veldaNixItemModelList == other.veldaNixItemModelList
    }
}
