/*
 * Stand-in for the VK side of the VK ID web sign-in (the browser page at id.vk.ru and the user
 * signing in there), which can't be reached here. It answers the authorization URL with the
 * redirect VK would send back: the URL's redirect_uri with the code VK issues (system property
 * "vk.id.code", else env VK_ID_CODE), the URL's state and a device id; with no code set, the
 * redirect carries error=access_denied, as when the user declines.
 */
package com.vk.id.webauth

import android.net.Uri

object VkIdBrowser {

    fun open(authUrl: String): Uri {
        val request = Uri.parse(authUrl)
        val redirect = Uri.parse(request.getQueryParameter("redirect_uri").orEmpty()).buildUpon()
        val code = System.getProperty("vk.id.code") ?: System.getenv("VK_ID_CODE")
        if (code.isNullOrEmpty()) {
            redirect.appendQueryParameter("error", "access_denied")
            redirect.appendQueryParameter("error_description", "User denied access")
        } else {
            redirect.appendQueryParameter("code", code)
            redirect.appendQueryParameter("state", request.getQueryParameter("state").orEmpty())
            redirect.appendQueryParameter("device_id", "stand-in-device")
        }
        return redirect.build()
    }
}
