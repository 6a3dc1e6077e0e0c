package evrabex

/**
 * Elements may be null here, unlike SuccessState.modelList.
 */
internal data class CacheModelListLoadComplete(
    val modelList: List<VkUserModel?>
) : PaginatedListAction
