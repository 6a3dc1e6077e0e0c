package app.util

/** Hands a constant out as a value (boxed): ModelFactory indexes 15 and 26 give the page size 20. */
object ValueFactory {
    fun create(value: Int): Any = value
}
