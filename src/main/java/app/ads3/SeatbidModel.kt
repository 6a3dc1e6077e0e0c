/*
 * Immutable pairing of a seat name with its untyped list of bids.
 */
package app.ads3

data class SeatbidModel (

    val seat : String,
    val bidList : List<Any>
)
