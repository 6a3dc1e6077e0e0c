/*
 * Carries the privacy fields of a request body, all of them nullable. The class is internal to its
 * module, and toString prints every field by name.
 */
package app.ads3

import org.json.JSONObject

internal data class PrivacyBodyFields(
    val openRtbConsent: Int?,
    val whitelistedPrivacyStandardsList: List<String>?,
    val openRtbGdpr: Int?,
    val openRtbCoppa: Int?,
    val privacyListAsJson: JSONObject?,
    val piDataUseConsent: String?
) {

    override fun toString(): String {
        return "PrivacyBodyFields(openRtbConsent=${this.openRtbConsent}, whitelistedPrivacyStandardsList=${this.whitelistedPrivacyStandardsList}, openRtbGdpr=${this.openRtbGdpr}, openRtbCoppa=${this.openRtbCoppa}, privacyListAsJson=${this.privacyListAsJson}, piDataUseConsent=${this.piDataUseConsent})"
    }
}
