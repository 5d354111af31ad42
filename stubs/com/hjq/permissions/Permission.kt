// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only the members that this module calls, doing the real check and request through the platform.
package com.hjq.permissions

object Permission {
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
}
