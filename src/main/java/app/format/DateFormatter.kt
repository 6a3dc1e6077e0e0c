package app.format

/**
 * Formatter of the dates of a history list, kept by the list screen for its lifetime.
 */
class DateFormatter
