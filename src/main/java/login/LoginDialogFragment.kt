package login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.vk.id.webauth.VKIDWebAuth
import com.vk.id.webauth.VkIdBrowser
import com.vk.id.webauth.WebAuthRedirectResult
import com.vk.id.webauth.parseRedirect

/**
 * VK ID web sign-in for the VK application "arg_client_id" with the scopes "arg_scopes": builds
 * the sign-in session (PKCE), opens its URL where the browser would show it, parses the redirect
 * and hands the result to the sheet that asked, under "user_authorization_web_view_result": code,
 * code_verifier, redirect_uri, device_id, state and vk_application_id, or "error".
 */
class LoginDialogFragment : DialogFragment() {

    private var done = false

    override fun onStart() {
        super.onStart()
        if (done) return
        done = true
        val arguments = requireArguments()
        val clientId = arguments.getString("arg_client_id").orEmpty()
        val scopes = arguments.getStringArray("arg_scopes")?.toSet().orEmpty()
        // The redirect scheme VK ID answers to for this VK application.
        val session = VKIDWebAuth.buildAuthSession(clientId, "vk$clientId://vk.com/blank.html", scopes)
        val result = when (val redirect = session.parseRedirect(VkIdBrowser.open(session.authUrl))) {
            is WebAuthRedirectResult.Success -> bundleOf(
                "vk_application_id" to redirect.clientId,
                "code" to redirect.code,
                "code_verifier" to redirect.codeVerifier,
                "redirect_uri" to redirect.redirectUri,
                "device_id" to redirect.deviceId,
                "state" to redirect.state,
            )
            is WebAuthRedirectResult.Error -> bundleOf("error" to redirect.message)
        }
        parentFragmentManager.setFragmentResult("user_authorization_web_view_result", result)
        dismissAllowingStateLoss()
    }
}
