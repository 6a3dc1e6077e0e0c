/*
 * Adds client identification headers and a request signature to each outgoing request. The time is
 * appended as a query parameter first, and then the URL is rebuilt. Its non-empty path segments
 * and decoded query names and values are sorted and concatenated. The time is HMACed with the
 * signature hash as key, that digest followed by the concatenated values is HMACed again with the
 * same key, and the result is Base64-encoded into the Signature header. Token headers come last,
 * and only when requestTokens is set.
 */
package galnolia

import app.prefs.AuthPreferences as AuthSettings
import crypto.hmacSha256
import errors.NotReadyException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.header
import io.ktor.http.URLBuilder as UrlBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom
import loader.PageLoader
import app.platform.PlatformInfo

private const val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="

class InstallationInfoSender(
    val applicationPackageId: String,
    val applicationVersion: String,
    val appBuild: Int,
    val applicationSignatureHash: String,
    val authorizationPreferencesRepository: AuthSettings,
    val debugBuild: Boolean,
    val requestTokens: Boolean
) : PageLoader {
    override suspend fun load(request: RequestBuilder) {
        val time = System.currentTimeMillis()

        // Sent on every request, whether or not tokens are requested.
        request.header("Development", debugBuild)
        // The request time is sent as a query parameter, so it is covered by the signature.
        request.url.encodedParameters.append(
            "time".encodeURLParameter(),
            time.toString().encodeURLParameter()
        )
        request.header("Platform", PlatformInfo.platform.name)
        request.header("Package-ID", applicationPackageId)
        request.header("Version", applicationVersion)
        request.header("Build", appBuild)


        // Building the URL here captures the time parameter just appended; any parameter added
        // after this line would not be signed.
        val urlString = request.url.build().toString()
        val startTimeToString = time.toString()
        val signatureKey = applicationSignatureHash

        // Non-empty path segments and decoded query names and values of the final URL, sorted.
        val urlBuilder = UrlBuilder()
        urlBuilder.takeFrom(urlString)
        val values = mutableListOf<String>()
        for (segment in urlBuilder.pathSegments) {
            if (segment.isNotEmpty()) {
                values.add(segment)
            }
        }
        val parameters = urlBuilder.encodedParameters
        // Names are decoded for the sorted list but re-encoded for the lookup. toSet collapses
        // repeated names, and get returns only the first value for a name, so a=1&a=2 contributes
        // a and 1.
        val keys = parameters.names().map { it.decodeURLQueryComponent(plusIsSpace = true) }
        for (key in keys.toSet()) {
            val encodedValue = parameters.get(key.encodeURLParameter())
            val value = encodedValue?.decodeURLQueryComponent(plusIsSpace = true)
            if (key.isNotEmpty()) {
                values.add(key)
            }
            if (!value.isNullOrEmpty()) {
                values.add(value)
            }
        }
        // Sorting drops the pairing of names with their values, so only the collection of strings
        // is signed.
        values.sort()
        val valueList = values
            .joinToString(separator = "")
            .encodeToByteArray()

        val keyBytes = signatureKey.encodeToByteArray()
        val dataToEncrypt = startTimeToString.encodeToByteArray()

        val timeHash = dataToEncrypt.hmacSha256(keyBytes)
        val actualHash = (timeHash + valueList).hmacSha256(keyBytes)

        // Base64 with padding.
        val encoded = StringBuilder()
        // For a 32-byte digest, the loop emits 10 groups of 4 characters for bytes 0 to 29, and
        // remainder 2 adds 3 more characters plus one '=', giving 44.
        val remainder = actualHash.size % 3
        var index = 0
        while (index < actualHash.size - 2) {
            val chunk = ((actualHash[index].toInt() and 0xff) shl 16) or
                ((actualHash[index + 1].toInt() and 0xff) shl 8) or
                (actualHash[index + 2].toInt() and 0xff)
            index += 3
            encoded.append(BASE64_ALPHABET[(chunk ushr 18) and 0x3f])
            encoded.append(BASE64_ALPHABET[(chunk ushr 12) and 0x3f])
            encoded.append(BASE64_ALPHABET[(chunk ushr 6) and 0x3f])
            encoded.append(BASE64_ALPHABET[chunk and 0x3f])
        }
        if (remainder == 2) {
            val chunk = ((actualHash[index].toInt() and 0xff) shl 8) or
                (actualHash[index + 1].toInt() and 0xff)
            // Takes the top 6 of the 16 bits; the third character takes the low 4 bits shifted
            // left by 2.
            encoded.append(BASE64_ALPHABET[chunk ushr 10])
            encoded.append(BASE64_ALPHABET[(chunk ushr 4) and 0x3f])
            encoded.append(BASE64_ALPHABET[(chunk shl 2) and 0x3f])
            encoded.append('=')
        } else if (remainder == 1) {
            val chunk = actualHash[index].toInt() and 0xff
            encoded.append(BASE64_ALPHABET[chunk ushr 2])
            encoded.append(BASE64_ALPHABET[(chunk shl 4) and 0x3f])
            encoded.append("==")
        }

        val signature =
            encoded.toString().replace(Regex("\\r\\n|\\r|\\n"), "")
        request.header("Signature", signature)

        if (requestTokens) {
            val appId = authorizationPreferencesRepository.getApplicationId()
            val accessToken = authorizationPreferencesRepository.getAccessToken()

            // Missing credentials abort the load after the signature and the other headers have
            // already been set on the request.
            if (appId == null || accessToken == null) {
                throw NotReadyException()
            }

            request.header("ID", appId)
            request.header("Token", accessToken)
        }
    }
}
