package app.cache

/**
 * Cache of a history screen's list, kept by its view model for the life of the screen.
 */
class HistoryCache
