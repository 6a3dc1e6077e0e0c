package content

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the content page state ActionCollector (kind 6) sets. */
class ContentProviderHolder {
    val mutableState = MutableStateFlow<ContentViewState>(ContentLoadingState)
}
