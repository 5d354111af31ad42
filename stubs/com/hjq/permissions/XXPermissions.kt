// Stand-in for the XXPermissions library (com.hjq.permissions): see Permission.kt.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()

    fun permission(permissions: List<String>) = apply { this.permissions = permissions }

    /** Asks the system for the permissions through the activity's result registry. */
    fun request(callback: OnPermissionCallback) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions$permissions",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = permissions.filter { result[it] != true }
            if (denied.isEmpty()) {
                callback.onGranted(permissions, true)
            } else {
                callback.onDenied(denied, denied.none {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                })
            }
        }
        // Every permission goes to the platform's runtime prompt, MANAGE_EXTERNAL_STORAGE
        // included, whereas the XXPermissions library sends that one to its system settings page.
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        /**
         * All-files access is the storage manager's grant, and before Android 11 the storage
         * permission; the others are runtime permissions.
         */
        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) = permissions.all {
            when {
                it != Permission.MANAGE_EXTERNAL_STORAGE -> isGranted(context, it)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
                else -> isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        private fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens this app's page in the system settings, where permissions are granted by hand. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }
    }
}
