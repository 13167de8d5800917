// Stand-in for florent37's runtime-permission (kotlin), which no registry serves: asks for the permissions not yet
// granted through the activity's result registry (ActivityCompat.requestPermissions underneath) and calls back
// with the answer: accepted, or declined with the permissions denied for good.
package com.github.florent37.runtimepermission.kotlin

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

fun FragmentActivity.askPermission(vararg permissions: String, acceptedBlock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    KotlinRuntimePermission(this, permissions.toList()).onAccepted(acceptedBlock).also { it.ask() }

class PermissionResult(val runtimePermission: KotlinRuntimePermission, val foreverDenied: List<String>)

class KotlinRuntimePermission(private val activity: FragmentActivity, private val permissions: List<String>) {
    private var acceptedBlock: (PermissionResult) -> Unit = {}
    private var declinedBlock: (PermissionResult) -> Unit = {}

    fun onAccepted(block: (PermissionResult) -> Unit) = apply { acceptedBlock = block }

    fun onDeclined(block: (PermissionResult) -> Unit) = apply { declinedBlock = block }

    fun ask() {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            acceptedBlock(PermissionResult(this, emptyList()))
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "askPermission#${requests.incrementAndGet()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher.unregister()
            val denied = missing.filter { granted[it] != true }
            if (denied.isEmpty()) {
                acceptedBlock(PermissionResult(this, emptyList()))
            } else {
                // Denied without a rationale to show: the system won't ask again.
                declinedBlock(PermissionResult(this, denied.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }))
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * Opens the app's page in the system settings, where the user can grant what was denied for good.
     */
    fun goToSettings() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    companion object {
        private val requests = AtomicInteger()
    }
}
