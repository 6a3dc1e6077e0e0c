package app.exceptions

/**
 * A job stopped because the screen's configuration changed; it is no failure to report.
 */
class ConfigurationChangedException(message: String? = null) : Exception(message)
