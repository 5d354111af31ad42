/*
 * Holds runtime permission lists, each fixed by SDK level when the object is first touched; from
 * Android 13 one media permission replaces the storage pair.
 */
package com.evraria.module_permission

import android.Manifest
import android.os.Build

object PermissionGroup {
    /** What writing a picture to the album asks for on the running SDK. */
    val STORAGE_IMAGE: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
}
