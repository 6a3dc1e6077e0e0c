package hi

import cache.CacheParameters

/**
 * Holds only targetId, and null is a permitted value for it.
 */
data class GroupHistoryCacheParametersDatabaseModel(
    val targetId: String?,
) : CacheParameters()

/** The group history cache names these parameters GroupHistoryCacheParameters. */
typealias GroupHistoryCacheParameters = GroupHistoryCacheParametersDatabaseModel
