package com.ru.notifications.vk

import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import app.di6.AppContainer
import backend.BackendServer
import backend.BackendState
import backend.ReceivedRequest
import com.ru.notifications.vk.presentation.MainActivity
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * What Android and the outside world give the app here: the backend replacement on this machine (one per
 * run, named by the base-URL setting before the app reads it) and a signing certificate for the package,
 * which an installed APK always has. [launch] starts the program as Android would.
 */
object TestHost {
    val backend: BackendServer by lazy {
        BackendServer.start(File(System.getProperty("app.vk.data", "stubs/backend/vk-example.json"))).also {
            System.setProperty("app.api.base.url", it.baseUrl)
        }
    }

    fun signPackage(app: Application) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(signingInfo).setSignatures(arrayOf(Signature("308201a2".repeat(8))))
        info.signingInfo = signingInfo
    }

    /** App (already created by Robolectric) and MainActivity against the backend replacement; [intent]: what started it (a deep link, a notification's tap). */
    fun launch(intent: Intent? = null, server: (BackendState) -> Unit = {}): ActivityController<MainActivity> {
        // Each start meets a server that knows nothing yet (then [server] sets it up), as the app starts with no data.
        backend.reset()
        server(backend.state)
        signPackage(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    val container: AppContainer get() = GlobalContext.get().get()

    /** Runs the main looper until [condition] holds (the app's network work runs on its own threads). */
    fun await(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out; the backend received:\n" + backend.received.joinToString("\n"), System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The requests the backend received since [from] (an earlier size of its log). */
    fun receivedSince(from: Int): List<ReceivedRequest> = backend.received.drop(from)
}
