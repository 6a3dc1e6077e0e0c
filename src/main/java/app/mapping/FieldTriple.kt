/*
 * Holds three integers, begin, end and a count, set at construction.
 */
package app.mapping

import qx.b_2
import qx.d_2

class FieldTriple(val begin: Int, val end: Int, val count: Int) {

  constructor(field: b_2) : this(field, 1)

  constructor(field: d_2, i: Int) : this(field.a, field.b, i)
}
