/*
 * Immutable data record for one bid, its price and its extension model.
 */
package app.ads3

data class BidModel(
    val id: String,
    val impid: String,
    val price: Double,
    val burl: String,
    val crid: String,
    val adm: String,
    val mtype: Int,
    val ext: ExtensionModel
)
