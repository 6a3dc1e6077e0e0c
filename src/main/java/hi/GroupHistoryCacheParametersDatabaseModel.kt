package hi

import app.utils.CommonUtils

/**
 * Holds only targetId, and null is a permitted value for it.
 */
data class GroupHistoryCacheParametersDatabaseModel(
    val targetId: String?,
) : CommonUtils()
