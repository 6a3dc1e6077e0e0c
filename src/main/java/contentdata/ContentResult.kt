package contentdata

/** A content page (text and its details) as handed to ActionCollector (kind 6). */
sealed interface ContentResult

object ContentLoading : ContentResult

data class ContentSuccess(val content: String?, val details: String?) : ContentResult
