/*
 * Mutable reference to the flags property of c1_2, kept as FLAGS_PROPERTY; get returns the
 * receiver's a, and set stores into it.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.c1_2

class FlagsPropertyC1(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyC1 = FlagsPropertyC1(
      c1_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * The value goes through toInt, so a Long beyond Int range wraps.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as c1_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as c1_2).a
  }
}
