/*
 * Runs statement queryId on driver with one string argument; toString gives the file name and
 * label used in error messages.
 */
package app.query

class SqlQuery(
  val queryId: Int,
  queries: MutableList<ExecutableQuery<*>>,
  val driver: bq.k_2,
  val label: String,
  val argument: String,
  mapper: (bq.a_2) -> Any
) : ExecutableQuery<Any>(queries, mapper) {
  val fileName = "CoreDatabase.sq"

  override fun createStatement(): bq.a_2 {
    return driver.g(queryId, argument, 0, null)
  }

  override fun toString(): String = "$fileName:$label"
}
