package parsing

import android.content.Intent
import android.net.Uri
import app.util4.DeepLinkScreen

/**
 * A parsed deep link: the screen it opens and the query parameters of its URI.
 */
data class DeepLinkModel(
    val deepLinkScreen: DeepLinkScreen,
    val parameters: Map<String, String>,
)

object ResponseTypeFactory {
    /**
     * Reads the intent's URI when its scheme is [scheme]; null for an intent without a URI or with
     * another scheme. The parameters are those of MainActivity's @DeepLink templates: "code" opens the
     * code sheet, "authorization" the sign-in sheet, "ad_show_count" the rewarded-ads sheet,
     * "new_balance" the profile; any other link opens the home tab.
     */
    @JvmStatic
    fun parseDeepLink(intent: Intent, scheme: String): DeepLinkModel? {
        val uri: Uri = intent.data ?: return null
        if (!scheme.equals(uri.scheme, ignoreCase = true)) {
            return null
        }
        val parameters = LinkedHashMap<String, String>()
        // An opaque URI has no query to read.
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                parameters[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        val screen = when {
            parameters.containsKey("code") -> DeepLinkScreen.CODE
            parameters.containsKey("authorization") -> DeepLinkScreen.AUTHORIZATION
            parameters.containsKey("ad_show_count") -> DeepLinkScreen.BALANCE_REPLENISHMENT
            parameters.containsKey("new_balance") -> DeepLinkScreen.BALANCE
            else -> DeepLinkScreen.DEFAULT
        }
        return DeepLinkModel(screen, parameters)
    }
}
