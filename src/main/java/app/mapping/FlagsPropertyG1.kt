/*
 * Mutable property reference named flags over g1_2, shared through FLAGS_PROPERTY; reading or
 * writing it goes straight to the receiver's a.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.g1_2

class FlagsPropertyG1(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyG1 = FlagsPropertyG1(
      g1_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * Any Number is converted with toInt before storing, so 7.8 becomes 7.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as g1_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as g1_2).a
  }
}
