package cache

/**
 * Parameters that pick which cached history rows of the database a query reads or clears
 * (action, friend and group history each have their own subclass).
 */
abstract class CacheParameters
