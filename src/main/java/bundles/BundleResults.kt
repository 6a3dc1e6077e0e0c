/*
 * Turns the sign-in sheet's result bundle into one AuthorizationResult; a code wins over an error,
 * and a bundle with neither counts as a cancel.
 */
package bundles

import android.os.Bundle
import authoutcome.AuthorizationCancelled
import authoutcome.AuthorizationCodeReceived
import authoutcome.AuthorizationFailed
import authresult.AuthorizationResult

/**
 * Reads the bundle login.LoginDialogFragment sets as "user_authorization_web_view_result":
 * "code" with code_verifier, redirect_uri, device_id and state, or "error".
 */
object BundleResults {
    fun parseAuthorizationResult(bundle: Bundle): AuthorizationResult {
        val code = bundle.getString("code")
        val error = bundle.getString("error")
        return when {
            // Missing companion values become empty strings, so a bundle holding only "code" still
            // yields AuthorizationCodeReceived.
            code != null -> AuthorizationCodeReceived(
                code,
                bundle.getString("state").orEmpty(),
                bundle.getString("device_id").orEmpty(),
                bundle.getString("code_verifier").orEmpty(),
                bundle.getString("redirect_uri").orEmpty(),
            )
            error != null -> AuthorizationFailed(error)
            else -> AuthorizationCancelled
        }
    }
}
