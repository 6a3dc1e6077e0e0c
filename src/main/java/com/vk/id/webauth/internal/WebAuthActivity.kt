/*
 * Starts a browser authorization from an intent passed in its extras, waits for the redirect and
 * reports one outcome to WebAuthBridge. A start intent with KEY_START_AUTH goes through
 * processIntent to handleStartAuth. That method either opens a Custom Tab through a bound service
 * or launches the intent directly. The redirect returns through createRedirectUriHandlingIntent to
 * onNewIntent, onAuthResult parses it, and the activity finishes. Two flags, saved across
 * recreation, let onResume detect a user who came back without a redirect and report Canceled.
 */
package com.vk.id.webauth.internal

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import r.CustomTabsCallback
import r.CustomTabsClient
import r.CustomTabsIntent
import r.CustomTabsServiceConnection
import r.CustomTabsSession

internal class WebAuthActivity : Activity() {

    private var authIntent: Intent? = null

    /**
     * Set when auth launches and cleared in onPause, so it is true only on the first resume right
     * after launching.
     */
    private var authWasStarted: Boolean = false
    /**
     * Restored from saved state in onCreate so that a recreated activity does not start the auth a
     * second time.
     */
    private var isWaitingForAuthResult: Boolean = false
    /**
     * Held so that onStop can unbind it; it stays null when the intent was launched directly.
     */
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null

    private var customTabsSession: CustomTabsSession? = null
    private val callback = object : CustomTabsCallback() {}

    private fun handleStartAuth(intent: Intent): Boolean {
        // API 33 added the typed getParcelableExtra; older versions use the untyped overload.
        authIntent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("KEY_AUTH_INTENT", Intent::class.java)
        } else {
            intent.getParcelableExtra("KEY_AUTH_INTENT")
        }
        val authIntent = authIntent ?: return false

        try {
            val packageName = CustomTabsClient.getPackageName(this, null, false)
            // Only an intent addressed to that package is rebuilt as a Custom Tab through a
            // service binding; any other intent is started as it is.
            if (packageName != null && authIntent.`package` == packageName) {
                customTabsServiceConnection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                        // Failures while building or launching the tab are swallowed here, after
                        // handleStartAuth has already returned true.
                        runCatching {
                            customTabsSession = client.newSession(callback)
                            client.d()

                            val builder = CustomTabsIntent.Builder(customTabsSession)
                            builder.mIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                            builder.e(1)
                            builder.mIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
                            val authCustomTab = builder.build()
                            // The built tab intent takes the URI carried by the passed intent.
                            authCustomTab.intent.setData(authIntent.data)
                            launchAuth(authCustomTab.intent)
                        }
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                    }
                }
                CustomTabsClient.bindCustomTabsService(
                    this,
                    packageName,
                    customTabsServiceConnection!!
                )
            } else {
                launchAuth(authIntent)
            }
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the intent, so processIntent finishes without reporting a
            // result.
            return false
        }
        return true
    }

    private fun launchAuth(intent: Intent) {
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        )
    }

    private fun processIntent(intent: Intent?) {
        // Skipped while already waiting, so a start intent delivered again after recreation does
        // not launch a second auth.
        if (!isWaitingForAuthResult && intent != null && intent.getBooleanExtra("KEY_START_AUTH", false)) {
            // Start auth, or close this activity if it could not be started
            if (handleStartAuth(intent)) {
                isWaitingForAuthResult = true
                authWasStarted = true
                return
            }
            this.finish()
            return
        }
        // Any intent whose URI has a scheme counts as the redirect. Clearing the flag here keeps
        // the onResume that follows onNewIntent from also reporting Canceled.
        if (intent?.data?.scheme != null) {
            // We have result
            onAuthResult(intent)
            this.finish()
            isWaitingForAuthResult = false
        }
    }

    private fun onAuthResult(intent: Intent) {
        val uri = intent.data
        if (uri == null) {
            WebAuthBridge.onResult(
                WebAuthBridge.InternalResult.Failed("Auth result intent has no data")
            )
            return
        }

        val error = uri.getQueryParameter("error")
        if (error != null) {
            val errorDesc = uri.getQueryParameter("error_description")
            WebAuthBridge.onResult(
                WebAuthBridge.InternalResult.Failed("OAuth error: $error ($errorDesc)")
            )
            return
        }

        val code = uri.getQueryParameter("code")
        val state = uri.getQueryParameter("state")
        // A missing device_id becomes an empty string, while a missing code or state is reported
        // as a failure.
        val deviceId = uri.getQueryParameter("device_id") ?: ""

        if (code == null || state == null) {
            WebAuthBridge.onResult(
                WebAuthBridge.InternalResult.Failed("Missing code or state in redirect URI")
            )
            return
        }

        WebAuthBridge.onResult(
            WebAuthBridge.InternalResult.Success(
                code = code,
                state = state,
                deviceId = deviceId
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        try {
            // The intent and the flag are restored before processIntent runs, so it skips the
            // start branch when the activity is recreated mid-auth.
            authIntent = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState?.getParcelable("KEY_AUTH_INTENT", Intent::class.java)
            } else {
                savedInstanceState?.getParcelable("KEY_AUTH_INTENT")
            }

            isWaitingForAuthResult =
                savedInstanceState?.getBoolean("KEY_WAITING_FOR_AUTH_RESULT", false) ?: false

            processIntent(getIntent())
        } catch (_: Throwable) {
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            processIntent(intent)
        } catch (_: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Example: start, then resume with the flag true; the tab covers the activity and
            // pause clears the flag. Returning by Back resumes with waiting true and started
            // false, so Canceled is reported.
            authWasStarted = false
        } catch (_: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isWaitingForAuthResult && !authWasStarted) {
                WebAuthBridge.onResult(
                    WebAuthBridge.InternalResult.Canceled("User returned without completing auth")
                )
                finish()
            }
        } catch (_: Throwable) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.run {
                putBoolean("KEY_WAITING_FOR_AUTH_RESULT", isWaitingForAuthResult)
                putParcelable("KEY_AUTH_INTENT", authIntent)
            }
        } catch (_: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Nulled after unbinding so that a later onStop does not unbind the same connection
            // again.
            customTabsServiceConnection?.let { unbindService(it) }
            customTabsServiceConnection = null
        } catch (_: Throwable) {
        }
    }

    override fun finish() {
        super.finish()
        try {
            setResult(RESULT_OK)
            // Suppresses the exit animation, as onCreate does for entry.
            overridePendingTransition(0, 0)
        } catch (_: Throwable) {
        }
    }

    internal companion object {

        internal fun createRedirectUriHandlingIntent(context: Context, responseUri: Uri): Intent {
            // The two flags are distinct bits, so their sum equals their bitwise or. A running
            // instance receives the redirect in onNewIntent, with activities above it cleared,
            // instead of a new instance being created.
            return Intent(context, WebAuthActivity::class.java)
                .setData(responseUri)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        }
    }
}
