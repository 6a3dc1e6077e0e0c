package app.solroto.state

/**
 * Состояние экрана с загруженным списком элементов.
 */
data class Success(
    val query: String?,
    val itemList: ArrayList<Any>,
    val isRefreshing: Boolean,
    val isLoading: Boolean
) : ViewState
