package app.mainlist

/**
 * The kinds of rows ListDividerProvider tells apart: a content row (the profile list's user card and
 * titled rows) takes a divider below; a header row takes none.
 */
typealias ContentItem = app.profile.items.ParcelableDataItem<*>

interface HeaderItem
