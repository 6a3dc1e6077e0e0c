/*
 * Keeps privacy consent for an SDK core reached through SdkHolder. addDataUseConsent registers one
 * standard in the consent store and saves the whole set to preferences, and hasConsent reads the
 * consent flag from the config. Both act only when the core is ready, and addDataUseConsent first
 * tries to make it ready by handing it the application.
 */
package app.consent

import a8.ConsentA
import a8.ConsentB
import a8.ConsentC
import a8.ConsentD
import a8.ConsentF
import a8.ExtraValue
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.e_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ads3.ConsentStore
import app.ads3.ErrorTracker
import app.ads3.SdkHolder
import app.ads3.TrackingEvent

/**
 * Wrapper around Chartboost's Data use consents feature
 */
object DataUseConsent {
    /**
     * Registers [privacyStandard] and, when preferences are available, persists every known
     * standard as a JSON array under "privacy_standards".
     */
    @JvmStatic
    fun addDataUseConsent(context: Context, privacyStandard: ExtraValue) {
        val sdkApi = SdkHolder.core
        // Assigning the application may make the core ready. The second check decides whether
        // anything happens: a core that is still not ready turns the call into a no-op.
        if (!sdkApi.isReady()) {
            sdkApi.application = context.applicationContext as Application
        }
        if (sdkApi.isReady()) {
            val adEvents = sdkApi.privacyComponent.value.privacyModule.value.adEvents
            val standard = privacyStandard.standard
            // A null or empty standard name is reported as a persistence error, and nothing is
            // stored.
            if (!standard.isNullOrEmpty()) {
                // Only the five known subclasses are accepted. Any other ExtraValue is reported
                // with its class name and not stored, and exceptions from tracking are swallowed
                // so they do not reach the caller.
                if (privacyStandard !is ConsentD && privacyStandard !is ConsentA && privacyStandard !is ConsentB
                    && privacyStandard !is ConsentF && privacyStandard !is ConsentC
                ) {
                    try {
                        ErrorTracker.track(
                            TrackingEvent("consent_subclassing_error", privacyStandard.javaClass.name, "", "", null, 0)
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    val store = adEvents.store as ConsentStore
                    e_2.a(
                        "Chartboost",
                        "Added privacy standard: " + privacyStandard.standard + " with consent: " + privacyStandard.consent()
                    )
                    val standards = store.standards as HashMap<String?, ExtraValue>
                    // Keyed by standard name, so a second consent for the same standard replaces
                    // the first.
                    standards[privacyStandard.standard] = privacyStandard
                    val preferences = store.preferences as SharedPreferences?
                    if (preferences != null) {
                        // The whole map is rewritten each time, so two standards produce a
                        // two-element array of privacyStandard and consent objects. Without
                        // preferences, consent lives only in memory.
                        val array = JSONArray()
                        for (entry in standards.values) {
                            val json = JSONObject()
                            try {
                                json.put("privacyStandard", entry.standard)
                                json.put("consent", entry.consent())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            array.put(json)
                        }
                        // apply saves in the background rather than blocking the caller.
                        preferences.edit().putString("privacy_standards", array.toString()).apply()
                    }
                }
            } else {
                try {
                    ErrorTracker.track(TrackingEvent("consent_persistence_error", "", "", "", null, 1))
                } catch (e: Exception) {
                }
                e_2.d("PutDataUseConsentUseCase", "addDataUseConsent failed")
            }
        }
    }

    @JvmStatic
    fun hasConsent(): Boolean {
        val sdkApi = SdkHolder.core
        var consentGranted = false
        // Consent is reported only when the core is ready and both configApi and apiContract are
        // set. Any exception while reading the config gives false.
        if (sdkApi.isReady() && sdkApi.configApi != null && sdkApi.apiContract != null) {
            try {
                consentGranted = sdkApi.configComponent.value.config.value.consentGiven
            } catch (e: Exception) {
                consentGranted = false
            }
        }
        return consentGranted
    }
}
