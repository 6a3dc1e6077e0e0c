package cache

/**
 * Holds the list items a screen's view model built for its models, for the life of the view model.
 */
class ItemCache
