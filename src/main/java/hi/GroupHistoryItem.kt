package hi

/**
 * A group history row as the cache writer (app/actionhistory2/GroupHistoryCacheStore.kt) names its
 * fields: the stored GroupHistoryDatabaseModel.
 */
fun GroupHistoryItem(
    itemId: String,
    type: String,
    targetVkId: String?,
    vkUserId: String?,
    userFullName: String?,
    userSex: String?,
    userPhoto: String?,
    titleFormatted: String,
    subtitleFormatted: String,
    groupId: String?,
    groupName: String?,
    groupTitle: String?,
    groupPhoto: String?,
    groupIsClosed: String?,
    userUrl: String?,
    groupUrl: String?,
    created: Long,
    isOptionsVisible: Boolean,
) = GroupHistoryDatabaseModel(
    c = created, id = itemId, ty = type, tId = targetVkId, tVkId = vkUserId, tFun = userFullName, tS = userSex,
    tP = userPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, grVkId = groupId,
    grSn = groupName, grTi = groupTitle, grP = groupPhoto, grIc = groupIsClosed, targetVkUserLink = userUrl,
    targetVkGroupLink = groupUrl, optionsVisible = isOptionsVisible,
)
