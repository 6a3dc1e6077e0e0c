/*
 * Runs a statement built by a subclass and maps cursor rows with mapper, returning every row or at
 * most one; it also holds a lock and listener list used for change notification.
 */
package app.query

import pa.f_2
import java.util.concurrent.CopyOnWriteArrayList

public abstract class ExecutableQuery<out T : Any>(
  val queries: MutableList<ExecutableQuery<*>>,
  val mapper: (bq.a_2) -> T,
) {
  val lock = f_2()
  val listeners = CopyOnWriteArrayList<Any?>()

  public fun executeAsList(): List<T> {
    val result = mutableListOf<T>()
    // use closes the statement even if mapper throws partway through.
    createStatement().use { reader ->
      while (reader.b.moveToNext()) { result.add(mapper(reader)) }
    }
    return result
  }

  public abstract fun createStatement(): bq.a_2

  public fun executeAsOne(): T? {
    var result: T? = null
    // Zero rows return null, and a second row makes check throw IllegalStateException naming this
    // query through toString.
    createStatement().use { reader ->
      if (reader.b.moveToNext()) {
        result = mapper(reader)
        check(!reader.b.moveToNext()) {
          "ResultSet returned more than 1 row for $this"
        }
      }
      return result
    }
  }

  public fun notifyQueryListeners() {
    synchronized(lock) {
      val iterator = listeners.iterator()
      if (iterator.hasNext()) {
        if (iterator.next() == null) {
          throw NullPointerException()
        }
        // Registered entries cannot be cast to a listener type
        throw ClassCastException()
      }
    }
  }
}
