/*
 * Holds identity values for a request body, and toString renders trackingState through
 * DiRegistry.trackingStateName instead of printing the raw Int.
 */
package app.ads3

import helpers.DiRegistry

data class IdentityBodyFields internal constructor(
    val trackingState: Int,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?
) {

    override fun toString(): String {
        return "IdentityBodyFields(trackingState=${DiRegistry.trackingStateName(this.trackingState)}, identifiers=${this.identifiers}, uuid=${this.uuid}, gaid=${this.gaid}, setId=${this.setId}, setIdScope=${this.setIdScope})"
    }
}
