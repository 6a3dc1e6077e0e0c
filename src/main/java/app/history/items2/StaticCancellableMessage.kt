/*
 * BaseItem holding one message string; items with equal messages are equal.
 */
package app.history.items2

data class StaticCancellableMessage(
    val message:String
):BaseItem()
