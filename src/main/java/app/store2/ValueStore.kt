/*
 * Holds one volatile value, read as a map so that entries can be looked up by ValueKey; it starts
 * as MatchOptions.INITIAL.
 */
package app.store2

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import keys.ValueKey
import options.MatchOptions

/**
 * Хранение значений по ключу
 */
class ValueStore {

  @Volatile
  private var current: Any? = MatchOptions.INITIAL

  fun getValue(
    key: ValueKey
  ): Any? {
    // Throws ClassCastException if current is not a Map.
    return (current as Map<Any?, Any?>)[key]
  }

  companion object {

    private val updater: AtomicReferenceFieldUpdater<*, *>? =
      AtomicReferenceFieldUpdater.newUpdater(
        ValueStore::class.java,
        Any::class.java,
        "current"
      )
  }
}
