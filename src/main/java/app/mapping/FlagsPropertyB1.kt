/*
 * Kotlin property reference for flags on b1_2, shared as the single FLAGS_PROPERTY instance; both
 * accessors cast the receiver and use its a.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.b1_2

class FlagsPropertyB1(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyB1 = FlagsPropertyB1(
      b1_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * A non-b1_2 receiver or a non-Number value throws ClassCastException here.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as b1_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as b1_2).a
  }
}
