package sections

import app.history.ui.HistoryViewModel

/**
 * The list section of a history screen: its view model's rows and the row after them.
 */
object SectionUtils {
    /** Empties the section: no rows and no row after them. */
    fun clear(section: HistoryViewModel) {
        section.items.value = emptyList()
        section.removeFooter()
    }
}
