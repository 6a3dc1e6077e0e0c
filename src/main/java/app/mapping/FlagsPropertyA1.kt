/*
 * A mutable property reference named flags over a1_2, created once as FLAGS_PROPERTY; get and set
 * read and write the receiver's a directly.
 */
package app.mapping

import kotlin.jvm.internal.MutablePropertyReference1Impl
import yw.a1_2

class FlagsPropertyA1(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(
  owner, name,
  signature, flags
){

  companion object {
    val FLAGS_PROPERTY: FlagsPropertyA1 = FlagsPropertyA1(
      a1_2::class.java,
      "flags",
      "getFlags\$kotlin_metadata()I",
      0
    )
  }

  /**
   * Any Number is accepted; toInt truncates, so 2.9 stores 2.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as a1_2).a = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as a1_2).a
  }
}
