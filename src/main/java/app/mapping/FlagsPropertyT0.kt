/*
 * Mutable reference to the flags property of t0_2, held as FLAGS_PROPERTY; the accessors read and
 * write the receiver's a after casting it.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.t0_2

class FlagsPropertyT0(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    const val DEFAULT_FLAGS: Int = 0
    val FLAGS_PROPERTY: FlagsPropertyT0 = FlagsPropertyT0(
      t0_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * Any Number is accepted and truncated by toInt, so 3.5 stores 3.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as t0_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as t0_2).a
  }
}
