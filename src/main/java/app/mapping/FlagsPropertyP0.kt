/*
 * Property reference for flags on p0_2, exposed as FLAGS_PROPERTY; get and set cast the receiver
 * to p0_2 and use its a.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.p0_2

class FlagsPropertyP0(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyP0 = FlagsPropertyP0(
      p0_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * Throws ClassCastException if the receiver is not p0_2 or the value is not a Number.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as p0_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as p0_2).a
  }
}
