/*
 * Immutable ad extension record; the no-argument constructor fills every string with "" and the
 * tracker list with an empty list.
 */
package app.ads3

data class ExtensionModel (
    val crtype: String,
    val adId: String,
    val cgn: String,
    val template: String,
    val videoUrl: String,
    val imptrackers: List<String>,
    val params: String
)
{
    constructor() : this("", "", "", "", "", emptyList(),"")
}
