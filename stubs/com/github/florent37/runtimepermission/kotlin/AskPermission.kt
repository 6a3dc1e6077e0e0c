// Stand-in for florent37 runtime-permission's Kotlin askPermission (library not served): a small wrapper
// over the ActivityResult permission API. The callback gets the permissions that were granted.
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val requestCounter = AtomicInteger()

fun FragmentActivity.askPermission(vararg permissions: String, acceptedBlock: (List<String>) -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        acceptedBlock(permissions.toList())
        return
    }
    // Registered through the registry (not registerForActivityResult) so it may be asked for after
    // the activity has started.
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    launcher = activityResultRegistry.register(
        "askPermission#" + requestCounter.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        val granted = permissions.filter {
            result[it] == true || ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted.isNotEmpty()) acceptedBlock(granted)
    }
    launcher.launch(missing.toTypedArray())
}
