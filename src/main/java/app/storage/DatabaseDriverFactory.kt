package app.storage

import android.content.Context

/**
 * Gives DatabaseProvider the context its SQLite open helper is created with.
 */
class DatabaseDriverFactory(val context: Context)
