// Stand-in for florent37 runtime-permission's PermissionResult (library not served): what a permission
// request answered; the declined permissions, none of them "forever" here.
package com.github.florent37.runtimepermission

class PermissionResult(val accepted: List<String>, val denied: List<String>) {
    val foreverDenied: List<String> = emptyList()

    val isAccepted: Boolean get() = denied.isEmpty() && foreverDenied.isEmpty()
}
