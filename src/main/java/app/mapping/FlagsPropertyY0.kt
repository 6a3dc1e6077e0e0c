/*
 * Property reference named flags over y0, created once as FLAGS_PROPERTY; get and set work
 * directly on the receiver's a.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.y0

class FlagsPropertyY0(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyY0 = FlagsPropertyY0(
      y0::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * A value that is not a Number, or a receiver that is not y0, throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as y0).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as y0).a
  }
}
