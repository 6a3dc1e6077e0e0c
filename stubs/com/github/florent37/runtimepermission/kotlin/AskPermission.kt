// Stand-in for florent37 runtime-permission's Kotlin askPermission (library not served): a small wrapper
// over the ActivityResult permission API. The accepted block gets the result when every permission is
// granted; onDeclined's blocks get it when one is declined.
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult
import java.util.concurrent.atomic.AtomicInteger

private val requestCounter = AtomicInteger()

class KotlinRuntimePermission internal constructor(private val acceptedBlock: (PermissionResult) -> Unit) {
    private val declinedBlocks = ArrayList<(PermissionResult) -> Unit>()
    // An answer may come while the request is made (another request still open), before onDeclined.
    private var result: PermissionResult? = null

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        declinedBlocks += block
        result?.let { if (!it.isAccepted) block(it) }
        return this
    }

    internal fun deliver(result: PermissionResult) {
        this.result = result
        if (result.isAccepted) acceptedBlock(result) else declinedBlocks.forEach { it(result) }
    }
}

fun Fragment.askPermission(vararg permissions: String, acceptedBlock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    requireActivity().askPermission(*permissions, acceptedBlock = acceptedBlock)

fun FragmentActivity.askPermission(vararg permissions: String, acceptedBlock: (PermissionResult) -> Unit): KotlinRuntimePermission {
    val request = KotlinRuntimePermission(acceptedBlock)
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        request.deliver(PermissionResult(permissions.toList(), emptyList()))
        return request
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
        request.deliver(PermissionResult(granted, permissions.filter { it !in granted }))
    }
    launcher.launch(missing.toTypedArray())
    return request
}
